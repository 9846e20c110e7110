// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// one more-apps row as the home screen gets it, parcelled into the intent that opens it.
package com.winjit.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreAppsCls implements Parcelable {
    private String strAppName, strAppLink, strTLink;

    public MoreAppsCls() {
    }

    private MoreAppsCls(Parcel in) {
        strAppName = in.readString();
        strAppLink = in.readString();
        strTLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(strAppName);
        out.writeString(strAppLink);
        out.writeString(strTLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MoreAppsCls> CREATOR = new Creator<MoreAppsCls>() {
        public MoreAppsCls createFromParcel(Parcel in) {
            return new MoreAppsCls(in);
        }

        public MoreAppsCls[] newArray(int size) {
            return new MoreAppsCls[size];
        }
    };

    public String getStrAppName() {
        return strAppName;
    }

    public void setStrAppName(String strAppName) {
        this.strAppName = strAppName;
    }

    public String getStrAppLink() {
        return strAppLink;
    }

    public void setStrAppLink(String strAppLink) {
        this.strAppLink = strAppLink;
    }

    public String getStrTLink() {
        return strTLink;
    }

    public void setStrTLink(String strTLink) {
        this.strTLink = strTLink;
    }
}
