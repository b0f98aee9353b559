/*
 * Builds HmacSHA256 Mac instances and signs strings with the APP_SECRET key, returning a Base64
 * signature. It also decodes Base64 text and gunzips byte arrays. encry uses getHmacSha256 and
 * getInitializedMac to get a Mac with its key already set. unCompress wraps the given bytes in
 * in-memory streams and passes them to decompress, which reads gzip data in BUFFER-sized chunks.
 */
package com.talravan.transport.driverl.reybao.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtil {
  /**
   * 缓存大小
   */
  public static final int BUFFER = 1024;
  /**
   * 扩展名
   */
  public static final String EXT = ".gz";
  /**
   * app secret
   */
  public static final String APP_SECRET = "YOUR_APP_SECRET";
  /**
   * HmacSHA256 Encoder Algorithm
   */
  private static final String HMAC_SHA_256 = "HmacSHA256";

  public static Mac getHmacSha256(byte[] key) {
    return getInitializedMac(HMAC_SHA_256, key);
  }

  /**
   * A null key is rejected at once. An unknown algorithm or an unusable key is rethrown as
   * IllegalArgumentException, so callers only have to handle unchecked exceptions.
   */
  public static Mac getInitializedMac(String algorithm, byte[] key) {
    if (key == null) {
      throw new IllegalArgumentException("Null key");
    } else {
      try {
        SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
        Mac mac = Mac.getInstance(algorithm);
        mac.init(keySpec);
        return mac;
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalArgumentException(e);
      } catch (InvalidKeyException e) {
        throw new IllegalArgumentException(e);
      }
    }
  }

  public static byte[] hmacSha256(byte[] key, byte[] data) {
    try {
      Mac mac = getHmacSha256(key);
      return mac.doFinal(data);
    } catch (IllegalStateException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * An HMAC-SHA256 result is 32 bytes, which Base64 turns into 44 characters. Base64.DEFAULT then
   * adds a line break at the end, and this code removes it.
   */
  public static String encry(String content) {
    Mac sha256HMAC = getHmacSha256(APP_SECRET.getBytes());
    String signatureServer = Base64.encodeToString(sha256HMAC.doFinal(content.getBytes()), Base64.DEFAULT);
    // A 44-character result fits on one Base64 line, so there is exactly one trailing newline to
    // cut off.
    if (!signatureServer.isEmpty() && signatureServer.endsWith("\n")) {
      int end = signatureServer.lastIndexOf("\n");
      signatureServer = signatureServer.substring(0, end);
    }
    return signatureServer;
  }

  /**
   * The string is turned into bytes with ISO-8859-1, which maps each character to one byte. If
   * that charset is not available, the method returns null.
   */
  public static byte[] decode(String res) {
    try {
      return Base64.decode(res.getBytes("ISO-8859-1"), Base64.DEFAULT);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return null;
  }


  /**
   * 解压缩
   */
  public static byte[] unCompress(final byte[] compressData) throws IOException {
    // Decompression errors are thrown to the caller as IOException instead of returning partial data.
    final ByteArrayInputStream bais = new ByteArrayInputStream(compressData);
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      decompress(bais, baos);
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException(e);
    }
    // The output is copied out before the streams are closed. Closing in-memory streams releases
    // no system resources.
    final byte[] unCompressData = baos.toByteArray();
    baos.flush();
    baos.close();
    bais.close();
    return unCompressData;
  }

  /**
   * Copies the gunzipped bytes from is into os until the end of the stream. Both the
   * GZIPInputStream and the stream passed in are closed when the copy finishes.
   */
  public static void decompress(InputStream is, OutputStream os)
    throws Exception {

    GZIPInputStream gis = new GZIPInputStream(is);
    byte[] buffer = new byte[BUFFER];
    int count = 0;
    while ((count = gis.read(buffer, 0, BUFFER)) != -1) {
      os.write(buffer, 0, count);
    }
    gis.close();
  }
}
