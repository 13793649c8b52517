package app.ui.search;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

// import app.dimens.DimenIds; (only the commented lines used it)

/**
 * kind selects the behavior. Any nonzero kind treats view as a SearchView.
 */
public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object view;

    public SearchViewLayoutListener(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            // throw null raises NullPointerException, so a kind 0 listener fails on its first
            // layout change.
            case 0:
                // Kind 0 has no layout handling here.
                throw null;
            default:
                // SearchView.adjustDropDownSizeAndPosition, inlined: it reads SearchView's private fields
                // (mDropDownAnchor P, mSearchPlate J, mIconifiedByDefault i0, mSearchSrcTextView H), which
                // have no public equivalent. Nothing builds this listener.
                if (true) throw new UnsupportedOperationException("SearchViewLayoutListener kind " + this.kind + ": appcompat's SearchView.adjustDropDownSizeAndPosition reads SearchView's private fields");
                // SearchView searchView = (SearchView) this.view;
                // View anchor = searchView.P;
                // // Widths of 0 or 1 leave the dropdown offset and width unchanged.
                // if (anchor.getWidth() > 1) {
                //     Resources resources = searchView.getContext().getResources();
                //     int paddingLeft = searchView.J.getPaddingLeft();
                //     Rect rect = new Rect();
                //     // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
                //     boolean rtl = searchView.getLayoutDirection() == 1;
                //     // Extra icon and text padding is reserved only when i0 is set; otherwise it is
                //     // 0.
                //     int dimensionPixelSize = searchView.i0 ? resources.getDimensionPixelSize(DimenIds.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(DimenIds.abc_dropdownitem_text_padding_left) : 0;
                //     AutoCompleteTextView autoCompleteTextView = searchView.H;
                //     autoCompleteTextView.getDropDownBackground().getPadding(rect);
                //     // In RTL the offset only cancels the background's left padding. Example LTR:
                //     // paddingLeft 16, rect.left 8, icon space 0 gives an offset of 16 - 8 = 8.
                //     autoCompleteTextView.setDropDownHorizontalOffset(rtl ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                //     // Example: anchor 300, rect 8 and 8, icon space 0, paddingLeft 16 gives 300 +
                //     // 8 + 8 + 0 - 16 = 300.
                //     autoCompleteTextView.setDropDownWidth((anchor.getWidth() + rect.left + rect.right + dimensionPixelSize) - paddingLeft);
                //     return;
                // }
                // return;
                return;
        }
    }
}
