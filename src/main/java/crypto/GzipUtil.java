/*
 * Compresses and decompresses whole byte arrays in memory in the GZIP format, copying through a 4
 * KB buffer. I/O errors reach the caller, while failures during close are ignored.
 */
package crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip 数据压缩工具类
 */
public class GzipUtil {
	
	/**
	 * 数据压缩
	 */
	public static byte[] compress(byte[] sourceByte) throws IOException {
		ByteArrayInputStream bais = null;
		ByteArrayOutputStream baos = null;
		GZIPOutputStream gzip = null;
		try {
			bais = new ByteArrayInputStream(sourceByte);
			baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);

			byte[] buffer = new byte[1024 * 4];
			int n = 0;
			while ((n = bais.read(buffer)) != -1) {
				gzip.write(buffer, 0, n);
			}
			
			gzip.flush();
			// finish writes the remaining deflate data and the GZIP trailer into baos; reading
			// baos before this would give a truncated stream.
			gzip.finish();
			return baos.toByteArray();
		} finally {
			// Each close sits in its own try, so one failure, or a null stream left by an earlier
			// exception, does not skip the others.
			try {
				bais.close();
			} catch (Exception e) {
				// empty
			}
			try {
				baos.close();
			} catch (Exception e) {
				// empty
			}
            try {
                gzip.close();
            } catch (Exception e) {
                // empty
            }
		}
	}
	
	/**
	 * 数据解压缩
	 */
	public static byte[] decompress(byte[] sourceByte) throws IOException {
		ByteArrayInputStream bais = null;
		ByteArrayOutputStream baos = null;
		GZIPInputStream gzis = null;

        try {
			bais = new ByteArrayInputStream(sourceByte);
			// The constructor reads the GZIP header at once, so input that is not GZIP fails here
			// with an IOException that reaches the caller.
			gzis = new GZIPInputStream(bais);
			byte[] buf = new byte[1024 * 4];
			int len;
			baos = new ByteArrayOutputStream();
			// Reads until end of stream, so the output size is bounded only by what the data
			// expands to.
			while ((len = gzis.read(buf, 0, 1024 * 4)) != -1) {
				baos.write(buf, 0, len);
			}
			baos.flush();
			return baos.toByteArray();
		} finally {
			try {
				baos.close();
			} catch (Exception e) {
				// empty
			}
			try {
				gzis.close();
			} catch (Exception e) {
				// empty
			}
			try {
				bais.close();
			} catch (Exception e) {
				// empty
			}
		}
	}
}
