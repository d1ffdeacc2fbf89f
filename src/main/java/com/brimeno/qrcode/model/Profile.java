/*
 * Holds a user profile bound from JSON by the field annotations, and turns its nature code and its
 * area JSON text into display strings. The three NATURE_OPTION constants are the only codes that
 * hasNature accepts and getNatureString names. Any other value, including 0 for an absent key,
 * falls to the default case.
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class Profile {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "user_name")
    public String userName;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "tel")
    public String tel;

    @JSONField(name = "intro")
    public String intro;

    @JSONField(name = "address")
    public String address;

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "wx_name")
    public String wechatName;

    /**
     * Stays false unless is_black is present and true.
     */
    @JSONField(name = "is_black")
    public boolean isBlack = false;

    public static final int NATURE_OPTION_NURSERY = 1;
    public static final int NATURE_OPTION_PARK = 2;
    public static final int NATURE_OPTION_CONSTRUCTION = 3;

    @JSONField(name = "black_message")
    public String blackMessage;

    @JSONField(name = "nature")
    public int nature;

    @JSONField(name = "area")
    public String area;

    @JSONField(name = "detail")
    public String detail;

    @JSONField(name = "location")
    public String location;

    @JSONField(name = "nature_name")
    public String natureName;

    @JSONField(name = "is_auth")
    public boolean isAuth;

    @JSONField(name = "auth_info")
    public String authInfo;

    @JSONField(name = "register_type")
    public int registerType;

    /**
     * True only for the codes 1, 2 and 3; 0 or any other code gives false.
     */
    public boolean hasNature() {
        return nature == NATURE_OPTION_NURSERY || nature == NATURE_OPTION_PARK || nature == NATURE_OPTION_CONSTRUCTION;
    }

    public static Profile parse(JSONObject obj) {
        return JSON.parseObject(JSON.toJSONString(obj), Profile.class);
    }

    /**
     * area is itself a JSON text. The text values under provice, city and country are joined in
     * that order with no separator, so provice A and city B give "AB". A missing part is skipped,
     * and when parsing yields no object the result is "".
     */
    public String getArea() {
        String text = "";
        JSONObject jsonObject = JSONObject.parseObject(area);
        if (jsonObject != null) {
            JSONObject province = jsonObject.getJSONObject("provice");
            if (province != null) {
                text += province.getString("text");
            }
            JSONObject city = jsonObject.getJSONObject("city");
            if (city != null) {
                text += city.getString("text");
            }
            JSONObject country = jsonObject.getJSONObject("country");
            if (country != null) {
                text += country.getString("text");
            }
        }
        return text;
    }

    /**
     * Returns a fixed display label for each of the three options and one fallback label for any
     * other code.
     */
    public static String getNatureString(int nature) {
        switch (nature) {
            case NATURE_OPTION_NURSERY:
                return "花卉苗木";
            case NATURE_OPTION_PARK:
                return "公园 / 景点";
            case NATURE_OPTION_CONSTRUCTION:
                return "园林施工";
            default:
                return "未定义";
        }
    }


}
