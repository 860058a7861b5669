package H;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/** PathBuilder. */
public final class p0_2 {
    private final PathBuilder b = new PathBuilder();
    /** getNodes(), the live node list. */
    public final List a = b.getNodes();

    public p0_2(int classId) {}

    public p0_2 c() { b.close(); return this; }
    public p0_2 l(float x, float y) { b.moveTo(x, y); return this; }
    public p0_2 j(float x, float y) { b.lineTo(x, y); return this; }
    public p0_2 k(float dx, float dy) { b.lineToRelative(dx, dy); return this; }
    public p0_2 h(float x) { b.horizontalLineTo(x); return this; }
    public p0_2 i(float dx) { b.horizontalLineToRelative(dx); return this; }
    public p0_2 q(float y) { b.verticalLineTo(y); return this; }
    public p0_2 r(float dy) { b.verticalLineToRelative(dy); return this; }
    public p0_2 e(float x1, float y1, float x2, float y2, float x3, float y3) { b.curveTo(x1, y1, x2, y2, x3, y3); return this; }
    public p0_2 f(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { b.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); return this; }
    public p0_2 m(float x1, float y1, float x2, float y2) { b.reflectiveCurveTo(x1, y1, x2, y2); return this; }
    public p0_2 n(float dx1, float dy1, float dx2, float dy2) { b.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); return this; }
}
