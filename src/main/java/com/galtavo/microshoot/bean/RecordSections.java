/*
 * Models one recorded section: a type name, a file path, an optional thumbnail bitmap, a creation
 * stamp, a duration and selection flags. Every constructor except the Parcel one stamps createTime
 * from the clock, and equals matches two sections on name plus createTime. writeToParcel and the
 * Parcel constructor carry six fields in one fixed order, while Java serialization writes the
 * fields but leaves out the bitmap.
 */
package com.galtavo.microshoot.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galtavo.microshoot.R;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordSections implements Parcelable , Serializable {
    private String name;
    private String thumbPath;
    /**
     * Exists only in memory: serialization and parceling both leave it out, so a copy rebuilt from
     * either form has a null thumb.
     */
    private Bitmap thumb;
    private String sectionsPath;
    private String sectionTypeForShow;
    private long time;
    /**
     * Separate from select, with its own accessors; only selected goes into a parcel.
     */
    private boolean selected;
    private boolean select;
    private String createTime;
    /**
     * Stays -1 unless setId or a parcel supplies a value.
     */
    private int  id = -1;
    /**
     * Not parceled, so a copy rebuilt from a parcel starts deletable again.
     */
    private boolean isDeleteAble = true;
    public boolean isDeleteAble() {
        return isDeleteAble;
    }
    public RecordSections(){
        // Milliseconds as a decimal string, e.g. 1234 ms gives "1234"; this is half of the
        // equality key.
        this.createTime = System.currentTimeMillis()+"";
    }


    public void setDeleteAble(boolean deleteAble) {
        isDeleteAble = deleteAble;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getSectionTypeForShow() {
        return sectionTypeForShow;
    }

    public void setSectionTypeForShow(String sectionTypeForShow) {
        this.sectionTypeForShow = sectionTypeForShow;
    }

    public RecordSections(Bitmap thumb, String sectionsPath){
        this.thumb = thumb;
        this.sectionsPath = sectionsPath;
        this.createTime = System.currentTimeMillis()+"";
    }

    public RecordSections(String name, Bitmap thumb, String sectionsPath ){
        this.name = name;
        this.thumb = thumb;
        this.sectionsPath = sectionsPath;
        this.createTime = System.currentTimeMillis()+"";
    }

    public RecordSections(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
        this.createTime = System.currentTimeMillis()+"";
    }

    public RecordSections(String name){
        this.name = name;
        this.sectionTypeForShow = name;
        this.createTime = System.currentTimeMillis()+"";
    }
    /**
     * Keeps the caller's createTime instead of the clock, so a rebuilt section still equals the
     * earlier one with the same name.
     */
    public  RecordSections(String name,Bitmap thumb,String sectionsPath,String createTime){
        this.name = name;
        this.thumb = thumb;
        this.sectionsPath = sectionsPath;
        this.createTime = createTime;
    }
    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public String getSectionsPath() {
        return sectionsPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The format argument is name, a dash and createTime, e.g. "sec2-1234" for name sec2 and stamp
     * 1234.
     */
    public String getLocalFileName(Context context) {
        return context.getString(R.string.section_name, name+"-"+createTime);
    }

    /**
     * Aliases of getName and setName on the same name field.
     */
    public String getSectionType() {
        return name;
    }

    public void setSectionType(String sectionType) {
        this.name = sectionType;
    }

    public void setSectionsPath(String sectionsPath) {
        this.sectionsPath = sectionsPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads the same field as getTime; setDuration and setTime also write that one field.
     */
    public long getDuration() {
        return time;
    }

    public void setDuration(long time) {
        this.time = time;
    }





    /**
     * Null or empty text yields the unnamed section; any other text yields a new section named and
     * shown with that text.
     */
    public static RecordSections getSectionByType(String sectionTypeName) {
        if (TextUtils.isEmpty(sectionTypeName)) return getUnnamedSection();
        return new RecordSections(sectionTypeName);
    }
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static RecordSections getUnnamedSection() {
        return new RecordSections("无");
    }


    /**
     * Builds a new list on each call: sec1 to sec12, with only sec1 selected. Each entry gets its
     * own clock stamp.
     */
    public static List<RecordSections> getAllRecordSections() {
        List<RecordSections> types = new ArrayList<>();

        types.add(new RecordSections("sec1",true));
        types.add(new RecordSections("sec2"));
        types.add(new RecordSections("sec3"));
        types.add(new RecordSections("sec4"));
        types.add(new RecordSections("sec5"));
        types.add(new RecordSections("sec6"));

        types.add(new RecordSections("sec7"));
        types.add(new RecordSections("sec8"));
        types.add(new RecordSections("sec9"));
        types.add(new RecordSections("sec10"));
        types.add(new RecordSections("sec11"));
        types.add(new RecordSections("sec12"));

        return types;
    }

    @Override
    public boolean equals( Object sec) {
        // Path, id, duration and flags are ignored; TextUtils.equals treats two nulls as equal.
        if (!(sec instanceof RecordSections)) return false;
        return TextUtils.equals(this.name, ((RecordSections) sec).name)
                && TextUtils.equals(this.createTime, ((RecordSections) sec).createTime);
    }

    /**
     * Bitmap is not Serializable, so thumb is blanked for defaultWriteObject and put back in
     * finally, even if the write throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Bitmap t = thumb;
        thumb = null;
        try {
            out.defaultWriteObject();
        } finally {
            thumb = t;
        }
    }

    /**
     * Must read in writeToParcel's exact order; changing one side alone shifts every later read.
     */
    protected RecordSections(Parcel in) {
        id = in.readInt();
        name = in.readString();
        sectionsPath = in.readString();
        selected = in.readByte() != 0;
        createTime = in.readString();
        time = in.readLong();
    }

    public static final Creator<RecordSections> CREATOR = new Creator<RecordSections>() {
        @Override
        public RecordSections createFromParcel(Parcel in) {
            return new RecordSections(in);
        }

        @Override
        public RecordSections[] newArray(int size) {
            return new RecordSections[size];
        }
    };

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order: id, name, path, selected as 1 or 0, createTime, time.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(sectionsPath);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(createTime);
        dest.writeLong(time);
    }



}
