/*
 * Holds one plant QR code record parsed from the server's JSON and carried between Android
 * components as a Parcelable. parseDetail fills the fields from snake_case keys and builds the
 * nested plant, location and party A objects through their own parsers. parseList applies
 * parseDetail to each array element without the extra and photo lists. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and the extras and photos
 * lists are not part of the parcel.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QRCode extends BaseModel implements Parcelable {
    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor, so unparcelling
     * follows the exact write order.
     */
    public static final Parcelable.Creator<QRCode> CREATOR = new Parcelable.Creator<QRCode>() {
        @Override
        public QRCode createFromParcel(Parcel source) {
            return new QRCode(source);
        }

        @Override
        public QRCode[] newArray(int size) {
            return new QRCode[size];
        }
    };

    public int plantId;
    public int quantity;
    public String coverImg;
    public int coverWidth;
    public int coverHeight;
    public String bornIn;
    public String spec;
    public String comeFrom;
    public String maleFemaleParent;//性别、雌雄
    public String soleStory;//唯一的故事
    public String remarks;//备注信息
    public String createdAt;
    public String updatedAt;

    /**
     * Stays true for a model built from null JSON; otherwise parseDetail overwrites it, and a
     * missing key yields false.
     */
    public boolean showPlantPhotos = true;

    public Plant plant;

    public Location location;
    public int locationId;

    public PartyA partyA;
    public int partyAId;

    /**
     * Filled only when parseDetail is called with hasExtra true, otherwise left null; photos
     * follows the same rule.
     */
    public List<PlantQRCodeExtra> extras;
    public List<PlantQRCodePhoto> photos;

    public QRCode() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them, so adding or reordering a field
     * on one side only shifts every later value. Nested objects are read with their own class
     * loaders so the framework can instantiate them.
     */
    public QRCode(Parcel in) {
        id = in.readInt();
        plantId = in.readInt();
        quantity = in.readInt();
        coverImg = in.readString();
        coverWidth = in.readInt();
        coverHeight = in.readInt();
        bornIn = in.readString();
        spec = in.readString();
        comeFrom = in.readString();
        maleFemaleParent = in.readString();
        soleStory = in.readString();
        remarks = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        plant = in.readParcelable(Plant.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        locationId = in.readInt();
        partyA = in.readParcelable(PartyA.class.getClassLoader());
        partyAId = in.readInt();
        showPlantPhotos = in.readInt() == 1;
    }

    /**
     * Returns an empty string when no plant was parsed, so callers can display it without a null
     * check; the location and party A getters below work the same way.
     */
    public String getPlantName() {
        return plant != null ? StringUtils.notNull(plant.name) : "";
    }

    public String getPartyAName() {
        return partyA != null ? StringUtils.notNull(partyA.name) : "";
    }

    public String getLocationName() {
        return location != null ? StringUtils.notNull(location.name) : "";
    }

    /**
     * Treats only positive ids as real; a model from parseDetail(null, ...) keeps id 0 and fails
     * this check.
     */
    public static boolean isValidId(int id) {
        return id > 0;
    }

    /**
     * A null array gives an empty list, not null, and each element is parsed without extras or
     * photos.
     */
    public static List<QRCode> parseList(JSONArray jsonArray) {
        List<QRCode> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(QRCode.parseDetail(jsonArray.getJSONObject(i), false));
            }
        }
        return list;
    }

    /**
     * Never returns null: for null json it returns a fresh model with default values. fastjson's
     * getIntValue and getBooleanValue return 0 and false for absent keys, so a missing "quantity"
     * becomes 0 rather than an error.
     */
    public static QRCode parseDetail(JSONObject json, boolean hasExtra) {
        QRCode model = new QRCode();
        if (json != null) {
            model.id = json.getIntValue("id");
            model.plantId = json.getIntValue("plant_id");
            model.quantity = json.getIntValue("quantity");
            model.locationId = json.getIntValue("location_id");
            model.partyAId = json.getIntValue("partya_id");
            model.coverImg = json.getString("cover_img");
            model.coverWidth = json.getIntValue("cover_width");
            model.coverHeight = json.getIntValue("cover_height");
            model.bornIn = json.getString("born_in");
            model.spec = json.getString("spec");
            model.comeFrom = json.getString("come_from");
            model.maleFemaleParent = json.getString("male_female_parent");
            model.soleStory = json.getString("sole_story");
            model.remarks = json.getString("remarks");
            model.showPlantPhotos = json.getBooleanValue("is_show_plant_photo");
            model.createdAt = json.getString("created_at");
            model.updatedAt = json.getString("updated_at");
            model.plant = Plant.parseQRCodeListPlant(json.getJSONObject("plant"));
            model.location = Location.parseQRCodeListLocation(json.getJSONObject("location"));
            model.partyA = PartyA.parseQRCodeListPartyA(json.getJSONObject("partya"));
            // Extra and photo arrays are read only on this path; list parsing passes false and
            // skips them.
            if (hasExtra) {
                model.extras = PlantQRCodeExtra.parsePlantList(json.getJSONArray("extra"));
                model.photos = PlantQRCodePhoto.parsePlantList(json.getJSONArray("photos"));
            }
        }
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.plantId);
        dest.writeInt(this.quantity);
        dest.writeString(this.coverImg);
        dest.writeInt(this.coverWidth);
        dest.writeInt(this.coverHeight);
        dest.writeString(this.bornIn);
        dest.writeString(this.spec);
        dest.writeString(this.comeFrom);
        dest.writeString(this.maleFemaleParent);
        dest.writeString(this.soleStory);
        dest.writeString(this.remarks);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeParcelable(this.plant, 0);
        dest.writeParcelable(this.location, 0);
        dest.writeInt(this.locationId);
        dest.writeParcelable(this.partyA, 0);
        dest.writeInt(this.partyAId);
        dest.writeInt(this.showPlantPhotos ? 1 : 0);
    }
}
