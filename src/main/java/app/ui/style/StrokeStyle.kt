package app.ui.style

import androidx.compose.ui.graphics.PathEffect

/**
 * ### StrokeStyle
 * 선 그리기에 필요한 속성을 정의 하는 class
 * @property width 선 굵기
 * @property miter 선 연결 부분의 miter 한계
 * @property cap 선 끝 처리 (0: Butt, 1: Round, 2: Square)
 * @property join 선 연결 부분 처리 (0: Miter, 1: Round, 2: Bevel)
 * @property pathEffect 선 패턴
 */
class StrokeStyle(
    val width: Float,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: PathEffect? = null
) : DrawStyle() {

    override fun equals(other: Any?): Boolean {
        // The identity check comes first, so an instance whose width or miter is NaN still equals
        // itself.
        if (this === other) return true
        if (other !is StrokeStyle) return false
        // float 값은 IEEE 비교 (==) 로 비교
        if (width == other.width && miter == other.miter) {
            if (cap == other.cap) {
                if (join == other.join) {
                    return pathEffect == other.pathEffect
                }
            }
        }
        return false
    }

    /**
     * Hashes the same fields in the same order as equals. Any field added to equals must be added
     * here too. A null pathEffect contributes 0.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        return 31 * result + (pathEffect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Codes outside 0..2 print as "Unknown" rather than throwing.
        val capName = when (cap) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
        val joinName = when (join) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }
        return "Stroke(width=$width, miter=$miter, cap=$capName, join=$joinName, pathEffect=$pathEffect)"
    }
}
