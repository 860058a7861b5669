package u1;
/** okhttp3.RequestBody.create(String, MediaType). */
public final class f_2 { private f_2() {} public static okhttp3.RequestBody b(String content, okhttp3.MediaType type) { return okhttp3.RequestBody.create(content, type); } }
