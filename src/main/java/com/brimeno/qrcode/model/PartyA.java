/*
 * A party-A company record with an inherited id and descriptive strings, built from fastjson
 * objects or arrays by key lookup. The static helpers produce lists of instances or of their
 * names, and getDisplayAreaAndAddress composes a label from getDisplayArea and address. The Parcel
 * constructor, writeToParcel and CREATOR let instances travel between Android components; the JSON
 * parsers never set description, so it only arrives through a Parcel or direct assignment.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：甲方公司 列表的model 经销商 品牌商等</p>
 */
public class PartyA extends BaseModel implements Parcelable {
    public String name;
    public String avatar;
    public String area;//甲方所在地区
    public String address;
    public String description;

    public PartyA() {
    }

    /**
     * Sets only id and name; avatar, area, address and description stay null.
     */
    public PartyA(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * QRCode列表，解析甲方数据
     */
    public static PartyA parseQRCodeListPartyA(JSONObject obj) {
        // A null object returns an empty PartyA with id 0 and null strings.
        PartyA partyA = new PartyA();
        if (obj != null) {
            partyA.id = obj.getIntValue("id");
            partyA.name = obj.getString("name");
            partyA.avatar = obj.getString("avatar");
            partyA.area = obj.getString("area");
            partyA.address = obj.getString("address");
        }
        return partyA;
    }

    /**
     * Repeats the single-object field mapping inline for each element; a null array yields an
     * empty list.
     */
    public static List<PartyA> parseQRCodeListPartyA(JSONArray array) {
        List<PartyA> partyAList = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                PartyA partyA = new PartyA();
                JSONObject jsonObject = array.getJSONObject(i);
                partyA.id = jsonObject.getIntValue("id");
                partyA.name = jsonObject.getString("name");
                partyA.avatar = jsonObject.getString("avatar");
                partyA.area = jsonObject.getString("area");
                partyA.address = jsonObject.getString("address");
                partyAList.add(partyA);
            }
        }
        return partyAList;
    }

    public String getDisplayArea() {
        return "";
    }

    /**
     * Builds num entries with ids 0 to num-1 and names "甲方 0", "甲方 1", and so on; num of 0 or less
     * gives an empty list.
     */
    public static List<PartyA> getTestData(int num) {
        List<PartyA> partyAList = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            partyAList.add(new PartyA(i, "甲方 " + i));
        }
        return partyAList;
    }

    /**
     * Collects names in list order; a null list gives an empty list and null names stay as null
     * entries.
     */
    public static List<String> getNameString(List<PartyA> list) {
        List<String> strings = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                strings.add(list.get(i).name);
            }
        }
        return strings;
    }

    /**
     * Joins with two spaces; since getDisplayArea returns "", address "X" gives "  X", and a null
     * address is concatenated as "null".
     */
    public String getDisplayAreaAndAddress() {
        return getDisplayArea() + "  " + address;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, name, avatar, area,
     * address, description.
     */
    public PartyA(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        area = in.readString();
        address = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<PartyA> CREATOR = new Creator<PartyA>() {
        @Override
        public PartyA createFromParcel(Parcel in) {
            return new PartyA(in);
        }

        @Override
        public PartyA[] newArray(int size) {
            return new PartyA[size];
        }
    };
}
