// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// one song as the home screen gets it, parcelled into the intent that opens it.
package com.winjit.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioCls implements Parcelable {
    private int iId;
    private String strTitle, strAlbum, strArtist, strComposer, strSLinkLow, strSLinkMid, strSLink;

    public AudioCls() {
    }

    private AudioCls(Parcel in) {
        iId = in.readInt();
        strTitle = in.readString();
        strAlbum = in.readString();
        strArtist = in.readString();
        strComposer = in.readString();
        strSLinkLow = in.readString();
        strSLinkMid = in.readString();
        strSLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(iId);
        out.writeString(strTitle);
        out.writeString(strAlbum);
        out.writeString(strArtist);
        out.writeString(strComposer);
        out.writeString(strSLinkLow);
        out.writeString(strSLinkMid);
        out.writeString(strSLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioCls> CREATOR = new Creator<AudioCls>() {
        public AudioCls createFromParcel(Parcel in) {
            return new AudioCls(in);
        }

        public AudioCls[] newArray(int size) {
            return new AudioCls[size];
        }
    };

    public void setiId(int iId) {
        this.iId = iId;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setStrAlbum(String strAlbum) {
        this.strAlbum = strAlbum;
    }

    public void setStrArtist(String strArtist) {
        this.strArtist = strArtist;
    }

    public void setStrComposer(String strComposer) {
        this.strComposer = strComposer;
    }

    public String getStrSLinkLow() {
        return strSLinkLow;
    }

    public void setStrSLinkLow(String strSLinkLow) {
        this.strSLinkLow = strSLinkLow;
    }

    public String getStrSLinkMid() {
        return strSLinkMid;
    }

    public void setStrSLinkMid(String strSLinkMid) {
        this.strSLinkMid = strSLinkMid;
    }

    public String getStrSLink() {
        return strSLink;
    }

    public void setStrSLink(String strSLink) {
        this.strSLink = strSLink;
    }
}
