/*
 * Pairs house details with the record of one video, each held in its own nested class and reached
 * through the outer getters and setters. HouseinfoBean serves callers through the IHouseShareBean
 * interface and can be written to and rebuilt from an Android Parcel, with writeToParcel and the
 * Parcel constructor sharing one field order. Many of its interface methods return a fixed null or
 * 0 instead of reading a field. WeipaiBean is a plain holder of int and string fields with no
 * parcel support. Nothing here links the two objects' ids or titles to each other.
 */
package com.galtavo.microshoot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhuge.common.bean.IHouseShareBean;

import java.util.List;

public class WeiPaiVideo {

    /**
     * Null until setHouseinfo is called; nothing in this class creates one.
     */
    private HouseinfoBean houseinfo;

    /**
     * Likewise null until setWeipai is called.
     */
    private WeipaiBean weipai;

    public HouseinfoBean getHouseinfo() {
        return houseinfo;
    }

    public void setHouseinfo(HouseinfoBean houseinfo) {
        this.houseinfo = houseinfo;
    }

    public WeipaiBean getWeipai() {
        return weipai;
    }

    public void setWeipai(WeipaiBean weipai) {
        this.weipai = weipai;
    }

    public static class HouseinfoBean implements IHouseShareBean{

        /**
         * A string here, while WeipaiBean stores its id and broker_id as ints.
         */
        private String id;
        private String broker_id;
        private String city;
        private String borough_address;
        private String cityarea_id;
        private String cityarea_name;
        private String cityarea2_id;
        private String cityarea2_name;
        private String borough_id;
        private String borough_name;
        private String house_price;
        private String house_totalarea;
        private String house_room;
        private String house_hall;
        private String house_kitchen;
        private String house_toilet;
        private String house_floor;
        private String house_topfloor;
        private String house_toward;
        private String house_built_year;
        /**
         * house_type, status, create_time, update_time and is_down are the only int fields and are
         * parceled with writeInt; all the others are strings.
         */
        private int house_type;
        private String house_fitment;
        private String house_title;
        private String selling_point;
        private String owner_attitude;
        private String house_support;
        private String service_introduction;
        private int status;
        private int create_time;
        private int update_time;
        private int is_down;
        private String source_house_id;
        /**
         * Has no setter; only the Parcel constructor fills it, and getMin_price exposes it through
         * the interface.
         */
        private String min_price;

        /**
         * Interface-facing; IHouseShareBean reads the id as a string.
         */
        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * broker_id and city have plain accessors but no interface override.
         */
        public String getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(String broker_id) {
            this.broker_id = broker_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * The overrides through getBorough_name give the interface the address, the two area
         * names, and the borough id and name; the two area ids are reachable only through this
         * class.
         */
        @Override
        public String getBorough_address() {
            return borough_address;
        }

        public void setBorough_address(String borough_address) {
            this.borough_address = borough_address;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public void setCityarea_id(String cityarea_id) {
            this.cityarea_id = cityarea_id;
        }

        @Override
        public String getCityarea_name() {
            return cityarea_name;
        }

        public void setCityarea_name(String cityarea_name) {
            this.cityarea_name = cityarea_name;
        }

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public void setCityarea2_id(String cityarea2_id) {
            this.cityarea2_id = cityarea2_id;
        }

        @Override
        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public void setCityarea2_name(String cityarea2_name) {
            this.cityarea2_name = cityarea2_name;
        }

        @Override
        public String getBorough_id() {
            return borough_id;
        }

        public void setBorough_id(String borough_id) {
            this.borough_id = borough_id;
        }

        @Override
        public String getBorough_name() {
            return borough_name;
        }

        /**
         * The only way to read min_price.
         */
        @Override
        public String getMin_price() {
            return min_price;
        }


        /**
         * From here through getUnit_price, and for the later extension time, borough deletion,
         * thumbnail, video status, verify and source overrides, the interface gets a fixed null or
         * 0 without any field being read. Callers going through IHouseShareBean must handle those
         * nulls.
         */
        @Override
        public List<String> getFeature() {
            return null;
        }

        @Override
        public String getIs_del() {
            return null;
        }

        @Override
        public String getIs_certify() {
            return null;
        }

        @Override
        public String getR_id() {
            return null;
        }

        @Override
        public List<String> getHouse_thumbs() {
            return null;
        }

        @Override
        public String getDatum_id() {
            return null;
        }

        @Override
        public String getFrom_type() {
            return null;
        }

        @Override
        public String getCreated_time() {
            return null;
        }

        @Override
        public String getShareTitle() {
            return null;
        }

        @Override
        public String getShareSummary2Circle() {
            return null;
        }

        @Override
        public String getShareSummary2Friend() {
            return null;
        }

        @Override
        public int getHouseType() {
            return 0;
        }

        @Override
        public String getUnit_price() {
            return null;
        }

        public void setBorough_name(String borough_name) {
            this.borough_name = borough_name;
        }

        /**
         * Not an interface override, unlike getMin_price, so house_price reaches callers only
         * through this class.
         */
        public String getHouse_price() {
            return house_price;
        }

        @Override
        public String getExtension_time() {
            return null;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        @Override
        public String getBorough_del() {
            return null;
        }

        @Override
        public String getHouse_thumb() {
            return null;
        }

        @Override
        public String getVideo_status() {
            return null;
        }

        @Override
        public String getIs_verify() {
            return null;
        }

        @Override
        public String getSource_exist() {
            return null;
        }

        /**
         * The overrides from here through getHouse_floor expose the total area and the room, hall,
         * kitchen, toilet and floor strings to the interface.
         */
        @Override
        public String getHouse_totalarea() {
            return house_totalarea;
        }

        public void setHouse_totalarea(String house_totalarea) {
            this.house_totalarea = house_totalarea;
        }

        @Override
        public String getHouse_room() {
            return house_room;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        @Override
        public String getHouse_hall() {
            return house_hall;
        }

        public void setHouse_hall(String house_hall) {
            this.house_hall = house_hall;
        }

        @Override
        public String getHouse_kitchen() {
            return house_kitchen;
        }

        public void setHouse_kitchen(String house_kitchen) {
            this.house_kitchen = house_kitchen;
        }

        @Override
        public String getHouse_toilet() {
            return house_toilet;
        }

        public void setHouse_toilet(String house_toilet) {
            this.house_toilet = house_toilet;
        }

        @Override
        public String getHouse_floor() {
            return house_floor;
        }

        public void setHouse_floor(String house_floor) {
            this.house_floor = house_floor;
        }

        /**
         * house_topfloor and house_built_year have no interface override.
         */
        public String getHouse_topfloor() {
            return house_topfloor;
        }

        public void setHouse_topfloor(String house_topfloor) {
            this.house_topfloor = house_topfloor;
        }

        /**
         * One of the few interface overrides among the later fields, along with getHouse_fitment
         * and getHouse_title.
         */
        @Override
        public String getHouse_toward() {
            return house_toward;
        }

        public void setHouse_toward(String house_toward) {
            this.house_toward = house_toward;
        }

        public String getHouse_built_year() {
            return house_built_year;
        }

        public void setHouse_built_year(String house_built_year) {
            this.house_built_year = house_built_year;
        }

        /**
         * This is the int that is parceled with writeInt between house_built_year and
         * house_fitment.
         */
        public int getHouse_type() {
            return house_type;
        }

        public void setHouse_type(int house_type) {
            this.house_type = house_type;
        }

        @Override
        public String getHouse_fitment() {
            return house_fitment;
        }

        public void setHouse_fitment(String house_fitment) {
            this.house_fitment = house_fitment;
        }

        @Override
        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        /**
         * selling_point through service_introduction are class-only strings with no interface
         * override.
         */
        public String getSelling_point() {
            return selling_point;
        }

        public void setSelling_point(String selling_point) {
            this.selling_point = selling_point;
        }

        public String getOwner_attitude() {
            return owner_attitude;
        }

        public void setOwner_attitude(String owner_attitude) {
            this.owner_attitude = owner_attitude;
        }

        public String getHouse_support() {
            return house_support;
        }

        public void setHouse_support(String house_support) {
            this.house_support = house_support;
        }

        public String getService_introduction() {
            return service_introduction;
        }

        public void setService_introduction(String service_introduction) {
            this.service_introduction = service_introduction;
        }

        /**
         * No unit or range is enforced on status, create_time or update_time.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        /**
         * is_down is the last int field in the parcel order, just before source_house_id.
         */
        public int getIs_down() {
            return is_down;
        }

        public void setIs_down(int is_down) {
            this.is_down = is_down;
        }

        public String getSource_house_id() {
            return source_house_id;
        }

        public void setSource_house_id(String source_house_id) {
            this.source_house_id = source_house_id;
        }

        /**
         * 0 declares that the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 33 fields in declaration order. This sequence is the format the Parcel
         * constructor reads back, so any new field must go into both methods at the same position.
         * writeString accepts null, and readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.broker_id);
            dest.writeString(this.city);
            dest.writeString(this.borough_address);
            dest.writeString(this.cityarea_id);
            dest.writeString(this.cityarea_name);
            dest.writeString(this.cityarea2_id);
            dest.writeString(this.cityarea2_name);
            dest.writeString(this.borough_id);
            dest.writeString(this.borough_name);
            dest.writeString(this.house_price);
            dest.writeString(this.house_totalarea);
            dest.writeString(this.house_room);
            dest.writeString(this.house_hall);
            dest.writeString(this.house_kitchen);
            dest.writeString(this.house_toilet);
            dest.writeString(this.house_floor);
            dest.writeString(this.house_topfloor);
            dest.writeString(this.house_toward);
            dest.writeString(this.house_built_year);
            // Uses writeInt for this and the four later int fields; writing it with writeString
            // instead would misalign every following read.
            dest.writeInt(this.house_type);
            dest.writeString(this.house_fitment);
            dest.writeString(this.house_title);
            dest.writeString(this.selling_point);
            dest.writeString(this.owner_attitude);
            dest.writeString(this.house_support);
            dest.writeString(this.service_introduction);
            dest.writeInt(this.status);
            dest.writeInt(this.create_time);
            dest.writeInt(this.update_time);
            dest.writeInt(this.is_down);
            dest.writeString(this.source_house_id);
            dest.writeString(this.min_price);
        }

        /**
         * Mirrors writeToParcel read for read; a mismatch in type or position garbles every later
         * field instead of failing at once.
         */
        protected HouseinfoBean(Parcel in) {
            this.id = in.readString();
            this.broker_id = in.readString();
            this.city = in.readString();
            this.borough_address = in.readString();
            this.cityarea_id = in.readString();
            this.cityarea_name = in.readString();
            this.cityarea2_id = in.readString();
            this.cityarea2_name = in.readString();
            this.borough_id = in.readString();
            this.borough_name = in.readString();
            this.house_price = in.readString();
            this.house_totalarea = in.readString();
            this.house_room = in.readString();
            this.house_hall = in.readString();
            this.house_kitchen = in.readString();
            this.house_toilet = in.readString();
            this.house_floor = in.readString();
            this.house_topfloor = in.readString();
            this.house_toward = in.readString();
            this.house_built_year = in.readString();
            // This readInt must match the writeInt used for house_type.
            this.house_type = in.readInt();
            this.house_fitment = in.readString();
            this.house_title = in.readString();
            this.selling_point = in.readString();
            this.owner_attitude = in.readString();
            this.house_support = in.readString();
            this.service_introduction = in.readString();
            this.status = in.readInt();
            this.create_time = in.readInt();
            this.update_time = in.readInt();
            this.is_down = in.readInt();
            this.source_house_id = in.readString();
            this.min_price = in.readString();
        }

        /**
         * Android finds this public static final CREATOR by name to rebuild instances from a
         * parcel.
         */
        public static final Parcelable.Creator<HouseinfoBean> CREATOR = new Parcelable.Creator<HouseinfoBean>() {
            @Override
            public HouseinfoBean createFromParcel(Parcel source) {
                return new HouseinfoBean(source);
            }

            @Override
            public HouseinfoBean[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new HouseinfoBean[size];
            }
        };
    }

    /**
     * A plain mutable holder with no parcel or interface support; its id, house_id and broker_id
     * are ints, unlike HouseinfoBean's string id and broker_id.
     */
    public static class WeipaiBean {
        private String house_title;
        private String from_type;
        private String datum_id;
        private int house_id;
        private int id;
        private int r_id;
        private int broker_id;
        private String city;
        private String video_source_url;
        private String video_img;
        /**
         * video_status and video_type are ints with no range check.
         */
        private int video_status;
        private String reject_cause;
        private int status;
        private int house_type;
        private int create_time;
        private int update_time;
        /**
         * video_time and video_tag are strings, kept as given with no null mapping.
         */
        private String video_time;
        private String video_tag;
        private int video_type;
        private String video_title;
        /**
         * A flag with no link to any other field; it is read with isCheck and written with
         * setCheck.
         */
        private boolean isCheck;

        /**
         * Declared apart from the other fields but handled the same way.
         */
        private int video_class;

        public int getVideo_class() {
            return video_class;
        }

        public void setVideo_class(int video_class) {
            this.video_class = video_class;
        }

        /**
         * This id is an int, separate from house_id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * r_id, from_type and datum_id hold real values here, while HouseinfoBean's interface
         * getters of the same names return null.
         */
        public int getR_id() {
            return r_id;
        }

        public void setR_id(int r_id) {
            this.r_id = r_id;
        }

        public int getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(int broker_id) {
            this.broker_id = broker_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getVideo_source_url() {
            return video_source_url;
        }

        public void setVideo_source_url(String video_source_url) {
            this.video_source_url = video_source_url;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        /**
         * reject_cause is kept as given and may be null.
         */
        public String getReject_cause() {
            return reject_cause;
        }

        public void setReject_cause(String reject_cause) {
            this.reject_cause = reject_cause;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHouse_type() {
            return house_type;
        }

        public void setHouse_type(int house_type) {
            this.house_type = house_type;
        }

        /**
         * create_time and update_time are ints, unlike the string video_time.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getVideo_tag() {
            return video_tag;
        }

        public void setVideo_tag(String video_tag) {
            this.video_tag = video_tag;
        }

        /**
         * video_type and video_class are separate ints; nothing here relates them.
         */
        public int getVideo_type() {
            return video_type;
        }

        public void setVideo_type(int video_type) {
            this.video_type = video_type;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        /**
         * Separate from HouseinfoBean.house_title; nothing here copies one into the other.
         */
        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getFrom_type() {
            return from_type;
        }

        public void setFrom_type(String from_type) {
            this.from_type = from_type;
        }

        public String getDatum_id() {
            return datum_id;
        }

        public void setDatum_id(String datum_id) {
            this.datum_id = datum_id;
        }

        /**
         * Stored as an int; nothing converts between it and HouseinfoBean's string id.
         */
        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
