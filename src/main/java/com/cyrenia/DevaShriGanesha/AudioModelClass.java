/*
 * Gson fills each field from the JSON key named in its @SerializedName, and with only getters an
 * instance gets its values from parsing alone. A missing "id" reads as 0 and a missing string key
 * as null.
 */
package com.cyrenia.DevaShriGanesha;

import com.google.gson.annotations.SerializedName;

/** One song of the catalogue JSON. */
public class AudioModelClass {

	@SerializedName("id")
	int iId;

	@SerializedName("title")
	String strTitle;

	@SerializedName("album")
	String strAlbum;

	@SerializedName("artist")
	String strArtist;

	@SerializedName("composer")
	String strComposer;

	@SerializedName("low_link")
	String strLowLink;

	@SerializedName("mid_link")
	String strMidLink;

	public int getiId() {
		return iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public String getStrAlbum() {
		return strAlbum;
	}

	public String getStrArtist() {
		return strArtist;
	}

	public String getStrComposer() {
		return strComposer;
	}

	public String getStrLowLink() {
		return strLowLink;
	}

	public String getStrMidLink() {
		return strMidLink;
	}

}
