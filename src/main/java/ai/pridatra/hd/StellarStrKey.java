/*
 * Encodes 32-byte public keys as Stellar address strings and decodes them back. Version byte 48
 * and a little-endian CRC16 checksum wrap the key, and the 35-byte result is written in RFC 4648
 * base32 without padding. decodeAddress recomputes the checksum with crc16 and rejects wrong
 * versions, lengths or checksums.
 */
package ai.pridatra.hd;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public abstract class StellarStrKey {
   public static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();

   // CRC16-XModem (polynomial 0x1021, initial value 0).
   public static int crc16(byte[] data) {
      int crc = 0;

      for (byte value : data) {
         crc ^= (value & 0xff) << 8;

         for (int bit = 0; bit < 8; ++bit) {
            int shifted = crc << 1;
            if ((crc & 0x8000) != 0) {
               shifted ^= 0x1021;
            }
            crc = shifted & 0xffff;
         }
      }

      return crc & 0xffff;
   }

   public static byte[] decodeAddress(String address) {
      String normalized = address.trim().replace("=", "").toUpperCase();
      ByteArrayOutputStream decoded = new ByteArrayOutputStream();
      char[] symbols = normalized.toCharArray();
      int buffer = 0;
      int bitCount = 0;

      for (int index = 0; index < symbols.length; ++index) {
         int digit = symbols[index];
         if (digit >= 'A' && digit <= 'Z') {
            // Letters map to 0-25 and '2'..'7' map to 26-31 ('2' is 50, minus 24). Input is
            // uppercased first, so lowercase is accepted.
            digit -= 65;
         } else {
            if (digit < '2' || digit > '7') {
               throw new IllegalArgumentException("Invalid base32 character");
            }

            digit -= 24;
         }

         buffer = buffer << 5 | digit;
         bitCount += 5;
         // Each complete byte is taken from the top of the unread bits. Leftover bits under 8 at
         // the end are dropped, and high bits shifted out of the int are never read.
         if (bitCount >= 8) {
            bitCount -= 8;
            decoded.write(buffer >> bitCount & 255);
         }
      }

      byte[] bytes = decoded.toByteArray();
      // 1 version byte + 32 key bytes + 2 checksum bytes.
      if (bytes.length == 35 && bytes[0] == 48) {
         int checksum = crc16(Arrays.copyOfRange(bytes, 0, bytes.length - 2));
         // The stored checksum is low byte first, matching encodeAddress.
         int stored = bytes[bytes.length - 2] & 255 | (bytes[bytes.length - 1] & 255) << 8;
         if (checksum != stored) {
            throw new IllegalArgumentException("Invalid Stellar checksum");
         } else {
            return Arrays.copyOfRange(bytes, 1, 33);
         }
      } else {
         throw new IllegalArgumentException("Invalid Stellar public address");
      }
   }

   public static String encodeAddress(byte[] publicKey) {
      int length = publicKey.length;
      byte[] versioned = new byte[length + 1];
      versioned[0] = 48;
      System.arraycopy(publicKey, 0, versioned, 1, length);
      int checksum = crc16(versioned);
      byte[] payload = Arrays.copyOf(versioned, length + 3);
      payload[payload.length - 2] = (byte) (checksum & 255);
      payload[payload.length - 1] = (byte) (checksum >> 8 & 255);
      // 35 bytes are 280 bits, exactly 56 characters, so a 32-byte key leaves no trailing partial
      // group.
      StringBuilder out = new StringBuilder((payload.length * 8 + 4) / 5);
      int buffer = 0;
      int bitCount = 0;

      for (int index = 0; index < payload.length; ++index) {
         buffer = buffer << 8 | payload[index] & 255;
         bitCount += 8;

         while (bitCount >= 5) {
            out.append(alphabet[buffer >> bitCount - 5 & 31]);
            bitCount -= 5;
         }
      }

      if (bitCount > 0) {
         // Any leftover bits are padded with zeros on the right to form a last 5-bit character.
         out.append(alphabet[buffer << 5 - bitCount & 31]);
      }

      return out.toString();
   }
}
