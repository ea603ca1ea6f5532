// Stands in for OkHttp's ResponseBody with its cached reader (a private field of the served class): the body's
// source, its content type and the reader once made.
package httpbody;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {
    public CharsetReader reader;

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    @Override
    public void close() throws IOException {
        source().close();
    }
}
