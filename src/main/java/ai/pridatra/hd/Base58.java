/*
 * Converts between byte arrays and Base58 text by treating the bytes as one big unsigned number
 * written in the 58-symbol alphabet below. decode and encode are inverses: each leading zero byte
 * maps to one leading alphabet[0] symbol and back, which a plain number conversion would lose.
 */
package ai.pridatra.hd;

import java.math.BigInteger;
import java.util.Arrays;

public abstract class Base58 {
   public static final char[] alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
   /**
    * Maps an ASCII code to its alphabet position, or -1 for characters outside the alphabet;
    * decode indexes it only after checking that the code is below 128.
    */
   public static final int[] indexTable;
   public static final BigInteger base;

   static {
      indexTable = new int[128];
      base = BigInteger.valueOf(58L);
      Arrays.fill(indexTable, -1);

      for (int index = 0; index < alphabet.length; ++index) {
         indexTable[alphabet[index]] = index;
      }
   }

   public static byte[] decode(String input) {
      if (input.length() == 0) {
         return new byte[0];
      } else {
         BigInteger value = BigInteger.ZERO;
         char[] symbols = input.toCharArray();

         for (int index = 0; index < symbols.length; ++index) {
            char symbol = symbols[index];
            if (symbol < 128 && indexTable[symbol] >= 0) {
               // Horner step value = value*58 + digit, so "21" decodes to 1*58 + 0 = 58.
               value = value.multiply(base).add(BigInteger.valueOf(indexTable[symbol]));
               continue;
            }

            throw new IllegalArgumentException("Invalid base58 character");
         }

         byte[] bytes = value.toByteArray();
         // Drop the sign byte added by BigInteger.
         if (bytes.length > 0 && bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
         }

         int leadingZeros = 0;

         // Each leading '1' stands for a zero byte, so "11" (value 0, an empty array after the
         // sign-byte drop) decodes to two zero bytes.
         while (leadingZeros < input.length() && input.charAt(leadingZeros) == alphabet[0]) {
            ++leadingZeros;
         }

         byte[] result = new byte[leadingZeros + bytes.length];
         System.arraycopy(bytes, 0, result, leadingZeros, bytes.length);
         return result;
      }
   }

   public static String encode(byte[] input) {
      if (input.length == 0) {
         return "";
      } else {
         int leadingZeros = 0;

         while (leadingZeros < input.length && input[leadingZeros] == 0) {
            ++leadingZeros;
         }

         BigInteger value = new BigInteger(1, input);
         StringBuilder builder = new StringBuilder();

         // Digits come out least significant first, so the builder is reversed at the end, and
         // leading-zero symbols appended after them land at the front.
         while (value.compareTo(BigInteger.ZERO) > 0) {
            BigInteger[] quotientAndRemainder = value.divideAndRemainder(base);
            value = quotientAndRemainder[0];
            builder.append(alphabet[quotientAndRemainder[1].intValue()]);
         }

         for (int index = 0; index < leadingZeros; ++index) {
            builder.append(alphabet[0]);
         }

         return builder.reverse().toString();
      }
   }
}
