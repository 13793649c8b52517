package support

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The bounds of a layout manager and its children along one axis (RecyclerView's package-private
 * ViewBoundsCheck.Callback): [type] 0 is horizontal, 1 vertical. Children bounds include their
 * decorations and margins.
 */
class ViewBoundsHelper(val type: Int, val host: RecyclerView.LayoutManager) {
    fun getParentStart(): Int = if (type == 0) host.paddingLeft else host.paddingTop

    fun getParentEnd(): Int = if (type == 0) host.width - host.paddingRight else host.height - host.paddingBottom

    fun getChildStart(view: View?): Int {
        val params = view!!.layoutParams as RecyclerView.LayoutParams
        return if (type == 0) host.getDecoratedLeft(view) - params.leftMargin else host.getDecoratedTop(view) - params.topMargin
    }

    fun getChildEnd(view: View?): Int {
        val params = view!!.layoutParams as RecyclerView.LayoutParams
        return if (type == 0) host.getDecoratedRight(view) + params.rightMargin else host.getDecoratedBottom(view) + params.bottomMargin
    }
}
