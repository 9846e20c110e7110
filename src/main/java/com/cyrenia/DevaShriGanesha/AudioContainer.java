/*
 * Gson binds the three top-level JSON arrays to these lists by the names in @SerializedName, so
 * one class reads both the catalogue JSON and the version JSON. A key missing from the input
 * leaves its list null, since no field has an initial value, so callers of the getters must allow
 * for null.
 */
package com.cyrenia.DevaShriGanesha;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The catalogue JSON as Gson maps it: the songs, the more-apps rows and, in the version JSON, the
 * version list.
 */
public class AudioContainer {

	@SerializedName("Audio_List")
	ArrayList<AudioModelClass> audio_List;

	@SerializedName("More_Apps")
	ArrayList<MoreAppsModelClass> more_Apps;

	@SerializedName("Version_List")
	ArrayList<version_Entity> version_List;

	public ArrayList<AudioModelClass> getAudio_List() {
		return audio_List;
	}

	public void setAudio_List(ArrayList<AudioModelClass> audio_List) {
		this.audio_List = audio_List;
	}

	public ArrayList<MoreAppsModelClass> getMore_Apps() {
		return more_Apps;
	}

	public void setMore_Apps(ArrayList<MoreAppsModelClass> more_Apps) {
		this.more_Apps = more_Apps;
	}

	public ArrayList<version_Entity> getVersion_List() {
		return version_List;
	}

	public void setVersion_List(ArrayList<version_Entity> version_List) {
		this.version_List = version_List;
	}

}
