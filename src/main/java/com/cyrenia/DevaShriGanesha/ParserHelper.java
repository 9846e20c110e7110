/*
 * Loads an audio catalogue, with its "more apps" list, from JSON that is kept on disk in encrypted
 * form. Parse_OffLineJSON reads the cached file from the DownloadHelper folder. If no cached file
 * exists, it first copies the bundled asset, encrypted, to external storage when that is mounted,
 * and otherwise to app-private storage. parseArticles fetches the catalogue over the network,
 * caches an encrypted copy and parses the plain response, and falls back to the cache when
 * offline. parseVersion compares the server's version with the "VERSION" float in the default
 * shared preferences and downloads the main JSON when the server's is newer. Seeding from assets
 * resets that value to 1.
 */
package com.cyrenia.DevaShriGanesha;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.winjit.musiclib.helper.DownloadHelper;
import com.winjit.musiclib.utilities.MyLog;
import com.winjit.musiclib.utilities.Utilities;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

class ParserHelper {
	Context context;
	/**
	 * Null if EncryptionHelper.getInstance threw in the constructor, since that failure is only
	 * printed.
	 */
	EncryptionHelper encryptionHelper;

	Utilities mUtilities;
	private DownloadHelper downloadHelper;

	/**
	 * Both come from string resources once; the asset name is also the cache file name in both the
	 * download folder and the files directory.
	 */
	String JSON_NAME_IN_ASSETS, JsonUrl;

	public ParserHelper(Context context, String filename) {
		this.context = context;
		downloadHelper = new DownloadHelper(context);
		mUtilities = new Utilities(context);
		JSON_NAME_IN_ASSETS = context.getString(R.string.Json_name_in_assets);
		JsonUrl = context.getString(R.string.str_json_url);
		try {
			encryptionHelper = EncryptionHelper.getInstance(context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method returns AudioContainer object from json file Saved in SD card
	 * 
	 * @param strArticlesURL
	 * @param filename
	 * @return AudioContainer Object
	 */
	public AudioContainer parseArticlesOffline(String strArticlesURL,
			String filename) throws Exception {
		// A missing file yields this empty container, not null, so callers must check the lists.
		AudioContainer audioContainer = new AudioContainer();
		ArrayList<AudioModelClass> alAudio = new ArrayList<AudioModelClass>();
		ArrayList<MoreAppsModelClass> alMoreApps = new ArrayList<MoreAppsModelClass>();
		GsonBuilder gsonBuilder = new GsonBuilder();
		// The pattern applies only to Date fields that Gson meets in the catalogue.
		gsonBuilder.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonBuilder.create();
		String strResponse;
		// The file read is always the one named by the Json_name_in_assets resource, whatever
		// filename is passed.
		filename = context.getResources().getString(R.string.Json_name_in_assets);
		File file = new File(
				 downloadHelper.getStrDefaultFolder() + filename);
		if (file.exists()) {
			InputStream stream = new FileInputStream(
					file);
			strResponse = convertStreamToString(stream);
			// The cache holds ciphertext, so it must be decrypted before Gson can parse it.
			strResponse = encryptionHelper.decryptString(strResponse);
			AudioContainer parsedContainer = gson.fromJson(strResponse,
					AudioContainer.class);
			alAudio = parsedContainer.getAudio_List();
			alMoreApps = parsedContainer.getMore_Apps();
			audioContainer.setAudio_List(alAudio);
			audioContainer.setMore_Apps(alMoreApps);
		} else {
			MyLog.e("parseArticlesOffline : ", "File Not Found");
		}
		return audioContainer;
	}

	/**
	 * This method returns Audiocontainer Object from json file Saved in SD Card
	 * or it copies from assets and saves it to SDcard and Parse
	 * 
	 * @return Audiocontainer Object
	 */
	public AudioContainer Parse_OffLineJSON() {
		// Stays null when no copy can be made or any step throws, because every exception is
		// caught below.
		AudioContainer mAudioContainer = null;

		try {
			String filename = context.getResources().getString(
					R.string.Json_name_in_assets);
			File file = new File(
					 downloadHelper.getStrDefaultFolder() + filename);
			// An existing cache wins, so a previously downloaded newer catalogue is not
			// overwritten by the bundled asset.
			if (file.exists()) {
				mAudioContainer = parseArticlesOffline(JsonUrl,
						JSON_NAME_IN_ASSETS);
			} else {
				Boolean isSDPresent = android.os.Environment
						.getExternalStorageState().equals(
								android.os.Environment.MEDIA_MOUNTED);

				if (isSDPresent) {
					// A successful copy also resets the stored VERSION to 1.
					boolean iscopytosd = copyFileFromAssets(JSON_NAME_IN_ASSETS);
					if (iscopytosd) {
						mAudioContainer = parseArticlesOffline(JsonUrl,
								JSON_NAME_IN_ASSETS);
					}

				} else {
					// This copy goes to getFilesDir(), which is where parseAOffline_Internalmemory
					// looks.
					boolean iscopytointernalm = copyFileFromAssetsToInternalStorage(JSON_NAME_IN_ASSETS);
					if (iscopytointernalm) {
						mAudioContainer = parseAOffline_Internalmemory(JsonUrl,
								JSON_NAME_IN_ASSETS);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAudioContainer;
	}

	public String convertStreamToString(InputStream is) {
		/*
		 * To convert the InputStream to String we use the
		 * BufferedReader.readLine() method. We iterate until the BufferedReader
		 * return null which means there's no more data to read. Each line will
		 * appended to a StringBuilder and returned as String.
		 */
		BufferedReader br = null;
		// readLine strips line terminators and nothing is re-added, so "a\nb" comes back as "ab".
		// An IOException mid-read returns whatever was read so far.
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	public InputStream getStreamFromString(String str) {
		InputStream stream = null;
		// convert String into InputStream
		try {
			// UTF-8 support is required on every Java platform, so the null return is not expected
			// in practice.
			stream = new ByteArrayInputStream(str.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return stream;
	}

	/**
	 * This copies InputStream to File
	 * 
	 * @param url
	 * @param istrXml
	 * @return
	 */
	public boolean CopyXmlFileFromServer(String url, InputStream istrXml) {
		boolean result = false;
		// The url argument is used directly as the file name inside the default folder.
		String filename = url;
		MyLog.w("writing file", url + ":" + filename);

		InputStream is = istrXml;
		try {
			File AppDirectory = new File(new DownloadHelper(context)
					.getStrDefaultFolder());
			if (!AppDirectory.exists()) {
				AppDirectory.mkdirs();
			}
			File outFile = new File(new DownloadHelper(context)
					.getStrDefaultFolder() + "/" + filename);
			MyLog.d("DOWNOAD HELPER", "to " + outFile.getPath());
			// Any old copy is deleted first so the new stream fully replaces it.
			if (outFile.exists()) {
				outFile.delete();
			}
			OutputStream out = new FileOutputStream(outFile);

			// Any exception, including one from copyFile, is printed and false is returned.
			copyFile(is, out);
			is.close();
			is = null;
			out.flush();
			out.close();
			out = null;
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public AudioContainer parseArticles(String strArticlesURL, String filename)
			throws Exception {
		AudioContainer audioContainer = new AudioContainer();
		ArrayList<AudioModelClass> alAudio = new ArrayList<AudioModelClass>();
		ArrayList<MoreAppsModelClass> alMoreApps = new ArrayList<MoreAppsModelClass>();

		String strResponse;

		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonBuilder.create();
		Exception parseException = new Exception(
				"parseArticles Exception");

		// Connectivity, judged by Utilities.isOnline, picks between a network fetch and the cached
		// file.
		if (mUtilities.isOnline(context)) {
			// online
			try {

				URL url = new URL(strArticlesURL);
				URLConnection conn = url.openConnection();
				// This sets a JVM-wide system property, so keep-alive is disabled for later HTTP
				// connections in the process too.
				System.setProperty("http.keepAlive", "false");
				conn.connect();
				InputStream stream = conn.getInputStream();
				strResponse = convertStreamToString(stream);
				// Only the cached copy is encrypted; the parse below uses the plain response.
				String strEncryptedResponse = encryptionHelper
						.encryptString(strResponse);

				CopyXmlFileFromServer(filename,
						getStreamFromString(strEncryptedResponse));

				AudioContainer parsedContainer = gson.fromJson(strResponse,
						AudioContainer.class);
				alAudio = parsedContainer.getAudio_List();
				alMoreApps = parsedContainer.getMore_Apps();
				audioContainer.setAudio_List(alAudio);
				audioContainer.setMore_Apps(alMoreApps);

			} catch (Exception e) {
				e.printStackTrace();
				// Any online failure is rethrown as this generic exception, and the original is
				// only printed.
				throw parseException;
			}
		} else {
			// offline
			File file = new File(downloadHelper.getStrDefaultFolder()
					+ JSON_NAME_IN_ASSETS);
			// In the offline branch only the audio list is copied into the result.
			if (file.exists()) {
				InputStream stream = new FileInputStream(
						file);
				strResponse = convertStreamToString(stream);
				strResponse = encryptionHelper.decryptString(strResponse);
				AudioContainer parsedContainer = gson.fromJson(strResponse,

				AudioContainer.class);
				alAudio = parsedContainer.getAudio_List();
				audioContainer.setAudio_List(alAudio);
			} else {
				MyLog.e("parseArticles : ", "File Not Found");
			}
		}

		return audioContainer;

	}

	/**
	 * Same steps as parseArticlesOffline but reading getFilesDir(); a decryption failure is
	 * printed and the raw text is then parsed.
	 */
	public AudioContainer parseAOffline_Internalmemory(String strArticlesURL,
			String filename) throws Exception {
		AudioContainer audioContainer = new AudioContainer();
		ArrayList<AudioModelClass> alAudio = new ArrayList<AudioModelClass>();
		ArrayList<MoreAppsModelClass> alMoreApps = new ArrayList<MoreAppsModelClass>();
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonBuilder.create();
		String strResponse;
		File file = new File(context.getFilesDir() + File.separator
				+ JSON_NAME_IN_ASSETS);
		if (file.exists()) {
			InputStream stream = new FileInputStream(file);
			strResponse = convertStreamToString(stream);
			try {

				strResponse = encryptionHelper.decryptString(strResponse);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			AudioContainer parsedContainer = gson.fromJson(strResponse,
					AudioContainer.class);
			alAudio = parsedContainer.getAudio_List();
			alMoreApps = parsedContainer.getMore_Apps();
			audioContainer.setAudio_List(alAudio);
			audioContainer.setMore_Apps(alMoreApps);
		} else {
			MyLog.e("parseArticlesOffline : ", "File Not Found");
		}
		return audioContainer;
	}

	/**
	 * Returns true only when the server reports a newer version and the main JSON was downloaded;
	 * offline or any error gives false.
	 */
	public boolean parseVersion(String strArticlesURL, String filename)
			throws Exception {

		AudioContainer audioContainer = new AudioContainer();
		ArrayList<version_Entity> alVersionCls = new ArrayList<version_Entity>();
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonBuilder.create();
		Exception parseException = new Exception(
				"parseArticles Exception");

		if (mUtilities.isOnline(context)) {
			// online
			try {
				URL url = new URL(strArticlesURL);
				URLConnection conn = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				conn.connect();
				InputStream stream = conn.getInputStream();
				String strResponse = convertStreamToString(stream);		
				
				AudioContainer parsedContainer = gson.fromJson(strResponse,
						AudioContainer.class);
				alVersionCls = parsedContainer.getVersion_List();
				audioContainer.setVersion_List(alVersionCls);

				SharedPreferences preferences = PreferenceManager
						.getDefaultSharedPreferences(context);
				// Defaults to 1 when nothing is stored. For example, saved 1.0 and server 1.5
				// triggers a download, while server 1.0 returns false.
				float versionSaved = preferences.getFloat("VERSION", 1);
				// Only the first entry is compared; an empty or missing list throws, which is
				// caught and gives false.
				float current_version = audioContainer
						.getVersion_List().get(0).version;
				if (current_version > versionSaved) {

					// The new version is stored only after a successful download, so a failed
					// download is retried on the next check.
					if (downloadMainJSONFile()) {
						SharedPreferences.Editor prefEditor = PreferenceManager
								.getDefaultSharedPreferences(context).edit();
						prefEditor.putFloat("VERSION", current_version);
						prefEditor.commit();
						return true;
					} else {
						return false;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;

	}

	/**
	 * Fetches JsonUrl, encrypts it and writes it through DownloadHelper's own
	 * CopyXmlFileFromServer under the asset name; if encryption throws, the plain text is written.
	 */
	private boolean downloadMainJSONFile() {
		boolean result = false;

		try {
			URL url;
			url = new URL(JsonUrl);
			URLConnection conn = url.openConnection();
			System.setProperty("http.keepAlive", "false");
			conn.connect();
			InputStream stream = conn.getInputStream();
			String strResponse = convertStreamToString(stream);
			String strEncryptedString = strResponse;
			try {
				strEncryptedString = encryptionHelper
						.encryptString(strEncryptedString);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			boolean bIsDownloaded = downloadHelper.CopyXmlFileFromServer(
					JSON_NAME_IN_ASSETS,
					getStreamFromString(strEncryptedString));
			if (bIsDownloaded) {

				result = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;

	}

	/*
	 * copy json file from assets to sd card
	 */
	public boolean copyFileFromAssets(String name) {
		// The asset copied is always JSON_NAME_IN_ASSETS, whatever name is passed.
		String assetName = JSON_NAME_IN_ASSETS;
		MyLog.d("ParserCls", "started copying file from assets");
		boolean bCopied;
		AssetManager assetManager = context.getAssets();
		String outname = downloadHelper.getStrDefaultFolder() + assetName;
		File root = new File(downloadHelper.getStrDefaultFolder() + "/");
		if (!root.exists())
			root.mkdirs();

		try {
			File outFile = new File(outname);
			InputStream in;
			in = assetManager.open(assetName);

			// The whole asset is read as text so that it can be encrypted before being written.
			String strEncryptedString = convertStreamToString(in);
			try {

				strEncryptedString = encryptionHelper
						.encryptString(strEncryptedString);
				in = getStreamFromString(strEncryptedString);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			OutputStream out = new FileOutputStream(outFile);
			copyFile(in, out);
			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
			MyLog.d("ParserCls", "success copying file from assets");
			bCopied = true;
		} catch (IOException e) {
			MyLog.d("ParserCls", "failure copying file from assets");
			e.printStackTrace();
			bCopied = false;
		}
		// Resetting to 1 marks the bundled catalogue as version 1, so any server version above 1
		// triggers a download in parseVersion.
		if (bCopied) {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor prefEditor = preferences.edit();
			prefEditor.putFloat("VERSION", 1);
			prefEditor.commit();
		}
		return bCopied;
	}

	private void copyFile(InputStream in, OutputStream out) throws IOException {
		// Copies in 1 KB chunks until read returns -1; neither stream is closed here, so callers
		// close them.
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public boolean copyFileFromAssetsToInternalStorage(String name) {
		boolean bCopied;
		String FILENAME = JSON_NAME_IN_ASSETS;
		MyLog.d("TAG",
				"copyFileFromAssetsToInternalStorage started copying file from assets");
		try {

			// Writes to getFilesDir()/FILENAME, the path parseAOffline_Internalmemory reads.
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(
					new File(context.getFilesDir() + File.separator
							+ FILENAME)));

			AssetManager assetManager = context.getAssets();
			InputStream in = assetManager.open(FILENAME);

			String text = convertStreamToString(in);

			try {

				text = encryptionHelper.encryptString(text);
				in = getStreamFromString(text);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			bufferedWriter.write(text);
			bufferedWriter.close();

			FileOutputStream fos = context.openFileOutput(FILENAME,
					Context.MODE_PRIVATE);
			// getBytes uses the platform default charset here, not an explicit UTF-8.
			fos.write(text.getBytes());
			fos.close();

			bCopied = true;
			MyLog.d("TAG",
					"copyFileFromAssetsToInternalStorage finished copying file from assets");

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bCopied = false;
			MyLog.d("TAG",
					"copyFileFromAssetsToInternalStorage failed copying file from assets");
		} catch (IOException e) {
			e.printStackTrace();
			bCopied = false;
			MyLog.d("TAG",
					"copyFileFromAssetsToInternalStorage failed copying file from assets");
		}
		// As with the external copy, a successful seed resets VERSION to 1.
		if (bCopied) {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor prefEditor = preferences.edit();
			prefEditor.putFloat("VERSION", 1);
			prefEditor.commit();
		}
		return bCopied;
	}
}
