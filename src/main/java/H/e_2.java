package H;

import okhttp3.Request;
import okhttp3.RequestBody;

/** okhttp3.Request.Builder; the int is R8's horizontal-merge class id (13) and is ignored. */
public class e_2 extends Request.Builder {
    public e_2(int r8ClassId) { super(); }
    public e_2 H(String url) { url(url); return this; }
    public e_2 q() { get(); return this; }
    public e_2 x(String name, String value) { header(name, value); return this; }
    public e_2 A(String method, RequestBody body) { method(method, body); return this; }
    public Request m() { return build(); }
}
