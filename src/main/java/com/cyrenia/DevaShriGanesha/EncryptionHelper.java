/*
 * getInstance builds one helper from the first context it is given and keeps it, so every later
 * call shares that key whatever context is passed. encryptString and decryptString are inverses:
 * the IV travels in the first 16 decoded bytes, so nothing else has to store it, and two
 * encryptions of the same text differ.
 */
package com.cyrenia.DevaShriGanesha;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the saved catalogue: AES/CBC with a random IV in front of the cipher text, keyed from
 * the app's package name, written as Base64 on one line so it survives convertStreamToString.
 */
public class EncryptionHelper {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;
	private static EncryptionHelper instance;

	private final SecretKeySpec key;

	private EncryptionHelper(Context context) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(
				context.getPackageName().getBytes("UTF-8"));
		// The 32-byte SHA-256 digest is cut to its first 16 bytes, which makes an AES-128 key.
		key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
	}

	public static synchronized EncryptionHelper getInstance(Context context) throws Exception {
		if (instance == null) {
			instance = new EncryptionHelper(context);
		}
		return instance;
	}

	public String encryptString(String plain) throws Exception {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(plain.getBytes("UTF-8"));
		// Example: a 10-byte text pads to one 16-byte block, so out is 16 + 16 = 32 bytes and 44
		// Base64 characters.
		byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
		System.arraycopy(body, 0, out, IV_LENGTH, body.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public String decryptString(String encrypted) throws Exception {
		byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// Fewer than 16 decoded bytes makes IvParameterSpec throw; a wrong key or altered text
		// usually fails the padding check in doFinal and throws.
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
		return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), "UTF-8");
	}

}
