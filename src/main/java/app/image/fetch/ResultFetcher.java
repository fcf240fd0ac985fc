/*
 * Turns image data already in memory into a result without any I/O: a Bitmap or Drawable becomes
 * an ImageResult, while a byte array or ByteBuffer becomes a SourceResult whose bytes are still to
 * be decoded. The constructor only stores the data, the request and the kind, and produce() does
 * the conversion anew each time it is called. Every branch reports DataSource.MEMORY.
 */
package app.image.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil3.decode.DataSource;
import coil3.decode.p_2;
import coil3.k_2;
import coil3.o_2;
import coil3.request.i_2;
import coil3.request.m_2;
import coil3.size.Precision;

import java.nio.ByteBuffer;

import okio.Buffer;
import okio.BufferedSource;

import okio.Okio;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class ResultFetcher implements Producer {
    public final int kind;
    public final Object data;
    public final m_2 request;

    /**
     * kind must match the runtime type of data, because produce casts by kind: 0 is a Bitmap, 1 a
     * byte array, 2 a ByteBuffer and anything else a Drawable, and a mismatch throws
     * ClassCastException.
     */
    public ResultFetcher(Object data, m_2 request, int kind) {
        this.kind = kind;
        this.data = data;
        this.request = request;
    }

    @Override
    public final Object produce() {
        m_2 request = this.request;
        Object data = this.data;

        // kind selects the type of in-memory data: bitmap, byte array, byte buffer or drawable
        switch (this.kind) {
            case 0: {
                // The Bitmap is wrapped in a BitmapDrawable built with the Resources from
                // request.a and then passed to o_2.c.
                Resources resources = request.a.getResources();
                Bitmap bitmap = (Bitmap) data;
                k_2 image = o_2.c(new BitmapDrawable(resources, bitmap));
                DataSource dataSource = DataSource.MEMORY;
                return new ImageResult(image, false, dataSource);
            }
            case 1: {
                // The whole array is copied into a fresh okio Buffer, so later changes to the
                // array do not reach this source.
                Buffer buffer = new Buffer();
                buffer.write((byte[]) data);
                p_2 imageSource = new p_2(buffer, request.f, null);
                DataSource dataSource = DataSource.MEMORY;
                return new SourceResult(imageSource, null, dataSource);
            }
            case 2: {
                ByteBuffer byteBuffer = (ByteBuffer) data;
                // Unlike the byte-array case, nothing is copied: BufferSource reads the bytes
                // lazily through a slice, and the same ByteBuffer is also handed to
                // coil3.decode.d_2.
                BufferedSource source = Okio.buffer(new BufferSource(byteBuffer));
                p_2 imageSource = new p_2(source, request.f, new coil3.decode.d_2(byteBuffer));
                DataSource dataSource = DataSource.MEMORY;
                return new SourceResult(imageSource, null, dataSource);
            }
            default: {
                Bitmap.Config[] configs = coil3.util.m_2.a;
                Drawable drawable = (Drawable) data;
                boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                // vector drawables are rasterized into a bitmap first
                if (isVector) {
                    Bitmap.Config config = i_2.a(request);
                    Precision precision = request.d;
                    Precision inexact = Precision.INEXACT;
                    boolean allowInexactSize = precision == inexact;
                    k_2 image = o_2.c(new BitmapDrawable(request.a.getResources(), coil3.util.g_2.c(drawable, config, request.b, request.c, allowInexactSize)));
                    DataSource dataSource = DataSource.MEMORY;
                    return new ImageResult(image, isVector, dataSource);
                }
                // Other drawables pass to o_2.c as they are, with isVector false.
                DataSource dataSource = DataSource.MEMORY;
                return new ImageResult(o_2.c(drawable), isVector, dataSource);
            }
        }
    }
}
