// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// one home menu entry (its title, the screen it opens, its songs), parcelled into the intent.
package com.winjit.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeItemCls implements Parcelable {
    private String strTitleText;
    private Class<?> itemActivity, itemFragment;
    private ArrayList<AudioCls> alAudio = new ArrayList<AudioCls>();
    private boolean settingRequired, shareAppRequired;

    public HomeItemCls() {
    }

    private HomeItemCls(Parcel in) {
        strTitleText = in.readString();
        itemActivity = classNamed(in.readString());
        itemFragment = classNamed(in.readString());
        in.readTypedList(alAudio, AudioCls.CREATOR);
        settingRequired = in.readInt() != 0;
        shareAppRequired = in.readInt() != 0;
    }

    private static Class<?> classNamed(String name) {
        try {
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(strTitleText);
        out.writeString(itemActivity == null ? null : itemActivity.getName());
        out.writeString(itemFragment == null ? null : itemFragment.getName());
        out.writeTypedList(alAudio);
        out.writeInt(settingRequired ? 1 : 0);
        out.writeInt(shareAppRequired ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeItemCls> CREATOR = new Creator<HomeItemCls>() {
        public HomeItemCls createFromParcel(Parcel in) {
            return new HomeItemCls(in);
        }

        public HomeItemCls[] newArray(int size) {
            return new HomeItemCls[size];
        }
    };

    public String getStrTitleText() {
        return strTitleText;
    }

    public void setStrTitleText(String strTitleText) {
        this.strTitleText = strTitleText;
    }

    public void setItemActivity(Class<?> itemActivity) {
        this.itemActivity = itemActivity;
    }

    public void setItemFragment(Class<?> itemFragment) {
        this.itemFragment = itemFragment;
    }

    public ArrayList<AudioCls> getAlAudio() {
        return alAudio;
    }

    public void setAlAudio(ArrayList<AudioCls> alAudio) {
        this.alAudio = alAudio;
    }

    public void setSettingRequired(boolean settingRequired) {
        this.settingRequired = settingRequired;
    }

    public void setShareAppRequired(boolean shareAppRequired) {
        this.shareAppRequired = shareAppRequired;
    }
}
