// Stands in for OkHttp's ResponseBody.BomAwareReader (internal): reads a body's source in its charset.
package httpbody;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.BufferedSource;

public class CharsetReader extends Reader {
    private final Reader delegate;

    public CharsetReader(BufferedSource source, Charset charset) {
        // Skips OkHttp's byte-order-mark check, so the given charset always decodes.
        delegate = new InputStreamReader(source.inputStream(), charset);
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
