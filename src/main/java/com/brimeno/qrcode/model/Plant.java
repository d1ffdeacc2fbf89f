/*
 * Holds one plant record at several levels of detail, and moves it between JSON, display strings
 * and Android parcels. Each static parser fills a new Plant from a fastjson object or array and
 * reads only the keys its response carries, so any field it skips stays null or 0. The display
 * helpers build name lines from those fields. The two taxonomy checks report whether the optional
 * higher ranks or the species are present. The Parcel constructor reads back exactly the sequence
 * writeToParcel writes, so a fully parsed detail record can pass between Android components.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every parser and the parcel code use the id inherited from BaseModel; isValidId treats only
 * positive ids as real records.
 */
public class Plant extends BaseModel implements Parcelable {
    /**
     * Only parseDetail fills these two, from the uid and baike_id keys, so they stay 0 in
     * list-level records.
     */
    public int uid;
    public int baikeID;
    /**
     * These four annotations map JSON keys only when fastjson binds the class itself; the static
     * parsers below read every key by hand and do not use them.
     */
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "latin_name")
    public String latinName;
    @JSONField(name = "alias_name")
    public String aliasName;
    @JSONField(name = "category")
    public String category;
    /**
     * Only parseDetail fills the rank names from phylum to species; isTaxonomyProMode tests just
     * the phylum, class and order pairs.
     */
    public String phylum;
    public String phylumLatin;
    public String classCH;
    public String classLatin;
    public String orderCH;
    public String orderLatin;
    public String family;
    public String familyLatin;
    public String genus;
    public String genusLatin;
    public String species;
    public String speciesLatin;
    public String origin;
    public String inAWord;
    public String summary;
    public String coverImg;
    public int coverWidth;
    public int coverHeight;

    /**
     * parseDetail reads these with getIntValue, so an absent key becomes 0.
     */
    public int light;
    public int water;
    public int temperature;

    /**
     * Read with getBooleanValue, so a missing has_flower is false; in a parcel it travels as the
     * int 1 or 0.
     */
    public boolean hasFlower;
    public int florescenceStart;
    public int florescenceEnd;

    public String description;
    public String morphology;
    public String growthHabit;
    public String geoDistribution;
    public String plantValue;
    public String cultivation;
    public String fertilizer;
    public String soil;
    public String maintenance;

    public String story;

    public String createdAt;
    public String updatedAt;

    //extra
    public List<PlantQRCodeExtra> plantExtras;
    //photo
    public List<PlantQRCodePhoto> plantPhotos;

    /**
     * Appends name, then a middle-dot separator and the Latin name only when latinName is
     * non-empty: name "Rose" and latinName "Rosa" give "Rose · Rosa", while an empty latinName
     * gives "Rose". StringBuilder writes a null name as the text "null".
     */
    public String getDisplayNameAndLatin() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        if (!StringUtils.isEmpty(latinName)) {
            sb.append(" · ").append(latinName);
        }
        return sb.toString();
    }

    /**
     * True as soon as any one of the six phylum, class or order strings is non-empty. Family,
     * genus and species are not checked, so a record with only family and genus gives false.
     */
    public boolean isTaxonomyProMode() {
        return !StringUtils.isEmpty(phylum)
                || !StringUtils.isEmpty(phylumLatin)
                || !StringUtils.isEmpty(classCH)
                || !StringUtils.isEmpty(classLatin)
                || !StringUtils.isEmpty(orderCH)
                || !StringUtils.isEmpty(orderLatin);
    }

    /**
     * True when either species or speciesLatin is non-empty; a record that stops at genus gives
     * false.
     */
    public boolean isSubSpecies() {
        return !StringUtils.isEmpty(species)
                || !StringUtils.isEmpty(speciesLatin);
    }

    /**
     * Builds the same text as getDisplayNameAndLatin by string concatenation: name alone when
     * latinName is empty, otherwise name, " · " and latinName.
     */
    public String getNameWithLatin() {
        if (!StringUtils.isEmpty(latinName)) {
            return name + " · " + latinName;
        }
        return name;
    }

    /**
     * Family first, then " · " plus genus. With both present this gives "F · G", with one of them
     * just that one, and with both empty "".
     */
    public String getFamilyGenusName() {
        String fgName = "";
        if (!StringUtils.isEmpty(family)) {
            fgName += family;
        }
        if (!StringUtils.isEmpty(genus)) {
            fgName += fgName.isEmpty() ? genus : " · " + genus;
        }
        return fgName;
    }

    /**
     * Fills only id, name and latinName. A null object yields a blank Plant with id 0 instead of
     * null, so a null check cannot catch it, while isValidId(0) is false.
     */
    public static Plant parsePrintLibraryPlant(JSONObject obj) {
        Plant plant = new Plant();
        if (obj != null) {
            plant.id = obj.getIntValue("id");
            plant.name = obj.getString("name");
            plant.latinName = obj.getString("latin_name");
        }
        return plant;
    }

    /**
     * Same fields as parsePrintLibraryPlant plus coverImg from cover_img; a null object again
     * returns a blank Plant with id 0.
     */
    public static Plant parseQRCodeListPlant(JSONObject obj) {
        Plant plant = new Plant();
        if (obj != null) {
            plant.id = obj.getIntValue("id");
            plant.name = obj.getString("name");
            plant.latinName = obj.getString("latin_name");
            plant.coverImg = obj.getString("cover_img");
        }
        return plant;
    }

    /**
     * Builds one light Plant per array element, in array order, with id, name, cover, Latin name,
     * family and genus; the last two feed getFamilyGenusName. A null array gives an empty list.
     */
    public static List<Plant> parseQRCodeConfigPlant(JSONArray array) {
        List<Plant> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Plant plant = new Plant();
                plant.id = obj.getIntValue("id");
                plant.name = obj.getString("name");
                plant.coverImg = obj.getString("cover_img");
                plant.latinName = obj.getString("latin_name");
                plant.family = obj.getString("family");
                plant.genus = obj.getString("genus");
                list.add(plant);
            }
        }
        return list;
    }

    /**
     * The list-level parser also fills alias, the Latin family and genus names, in_a_word and the
     * cover size. getIntValue turns an absent cover_width or cover_height into 0. A null array
     * gives an empty list.
     */
    public static List<Plant> parseList(JSONArray array) {
        List<Plant> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Plant plant = new Plant();
                plant.id = obj.getIntValue("id");
                plant.name = obj.getString("name");
                plant.latinName = obj.getString("latin_name");
                plant.aliasName = obj.getString("alias_name");
                plant.family = obj.getString("family");
                plant.familyLatin = obj.getString("family_latin");
                plant.genus = obj.getString("genus");
                plant.genusLatin = obj.getString("genus_latin");
                plant.inAWord = obj.getString("in_a_word");
                plant.coverImg = obj.getString("cover_img");
                plant.coverWidth = obj.getIntValue("cover_width");
                plant.coverHeight = obj.getIntValue("cover_height");
                list.add(plant);
            }
        }
        return list;
    }

    /**
     * The only parser that fills every field, including the extra and photos arrays through the
     * child classes' parsePlantList. Unlike the single-object parsers above, it returns null for a
     * null object.
     */
    public static Plant parseDetail(JSONObject obj) {
        if (obj != null) {
            Plant plant = new Plant();
            plant.id = obj.getIntValue("id");
            plant.uid = obj.getIntValue("uid");
            plant.baikeID = obj.getIntValue("baike_id");
            plant.name = obj.getString("name");
            plant.latinName = obj.getString("latin_name");
            plant.aliasName = obj.getString("alias_name");
            plant.category = obj.getString("category");
            plant.phylum = obj.getString("phylum");
            plant.phylumLatin = obj.getString("phylum_latin");
            plant.classCH = obj.getString("class_ch");
            plant.classLatin = obj.getString("class_latin");
            plant.orderCH = obj.getString("order_ch");
            plant.orderLatin = obj.getString("order_latin");
            plant.family = obj.getString("family");
            plant.familyLatin = obj.getString("family_latin");
            plant.genus = obj.getString("genus");
            plant.genusLatin = obj.getString("genus_latin");
            plant.species = obj.getString("species");
            plant.speciesLatin = obj.getString("species_latin");
            plant.origin = obj.getString("origin");
            plant.inAWord = obj.getString("in_a_word");
            plant.summary = obj.getString("summary");
            plant.coverImg = obj.getString("cover_img");
            plant.coverWidth = obj.getIntValue("cover_width");
            plant.coverHeight = obj.getIntValue("cover_height");
            plant.light = obj.getIntValue("light");
            plant.water = obj.getIntValue("water");
            plant.temperature = obj.getIntValue("temperature");
            plant.hasFlower = obj.getBooleanValue("has_flower");
            plant.florescenceStart = obj.getIntValue("florescence_start");
            plant.florescenceEnd = obj.getIntValue("florescence_end");
            plant.description = obj.getString("description");
            plant.morphology = obj.getString("morphology");
            plant.growthHabit = obj.getString("growth_habit");
            plant.geoDistribution = obj.getString("geo_distribution");
            plant.plantValue = obj.getString("plant_value");
            plant.cultivation = obj.getString("cultivation");
            plant.fertilizer = obj.getString("fertilizer");
            plant.soil = obj.getString("soil");
            plant.maintenance = obj.getString("maintenance");
            plant.story = obj.getString("story");
            plant.createdAt = obj.getString("created_at");
            plant.updatedAt = obj.getString("updated_at");
            plant.plantExtras = PlantQRCodeExtra.parsePlantList(obj.getJSONArray("extra"));
            // PlantQRCodePhoto.parsePlantList returns an empty list for a missing photos array, so
            // plantPhotos is not null here.
            plant.plantPhotos = PlantQRCodePhoto.parsePlantList(obj.getJSONArray("photos"));
            return plant;
        }
        return null;
    }

    /**
     * Every parser starts from this constructor, which leaves references null and numbers 0.
     */
    public Plant() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with the inherited id.
     * Adding or moving a field on one side but not the other shifts every later read.
     */
    public Plant(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        baikeID = in.readInt();
        name = in.readString();
        latinName = in.readString();
        aliasName = in.readString();
        category = in.readString();
        phylum = in.readString();
        phylumLatin = in.readString();
        classCH = in.readString();
        classLatin = in.readString();
        orderCH = in.readString();
        orderLatin = in.readString();
        family = in.readString();
        familyLatin = in.readString();
        genus = in.readString();
        genusLatin = in.readString();
        species = in.readString();
        speciesLatin = in.readString();
        origin = in.readString();
        inAWord = in.readString();
        summary = in.readString();
        coverImg = in.readString();
        coverWidth = in.readInt();
        coverHeight = in.readInt();
        light = in.readInt();
        water = in.readInt();
        temperature = in.readInt();

        // Only the int 1 reads back as true, matching the 1 or 0 written for hasFlower.
        hasFlower = in.readInt() == 1;
        florescenceStart = in.readInt();
        florescenceEnd = in.readInt();

        description = in.readString();
        morphology = in.readString();
        growthHabit = in.readString();
        geoDistribution = in.readString();
        plantValue = in.readString();
        cultivation = in.readString();
        fertilizer = in.readString();
        soil = in.readString();
        maintenance = in.readString();

        story = in.readString();

        createdAt = in.readString();
        updatedAt = in.readString();

        // readList fills an existing list, so the targets must not be null
        plantExtras = new ArrayList<>();
        plantPhotos = new ArrayList<>();
        in.readList(plantExtras, PlantQRCodeExtra.class.getClassLoader());
        in.readList(plantPhotos, PlantQRCodePhoto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads. The two lists go last, extras
     * before photos.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeInt(baikeID);
        dest.writeString(name);
        dest.writeString(latinName);
        dest.writeString(aliasName);
        dest.writeString(category);
        dest.writeString(phylum);
        dest.writeString(phylumLatin);
        dest.writeString(classCH);
        dest.writeString(classLatin);
        dest.writeString(orderCH);
        dest.writeString(orderLatin);
        dest.writeString(family);
        dest.writeString(familyLatin);
        dest.writeString(genus);
        dest.writeString(genusLatin);
        dest.writeString(species);
        dest.writeString(speciesLatin);
        dest.writeString(origin);
        dest.writeString(inAWord);
        dest.writeString(summary);
        dest.writeString(coverImg);
        dest.writeInt(coverWidth);
        dest.writeInt(coverHeight);

        dest.writeInt(light);
        dest.writeInt(water);
        dest.writeInt(temperature);

        dest.writeInt(hasFlower ? 1 : 0);
        dest.writeInt(florescenceStart);
        dest.writeInt(florescenceEnd);

        dest.writeString(description);
        dest.writeString(morphology);
        dest.writeString(growthHabit);
        dest.writeString(geoDistribution);
        dest.writeString(plantValue);
        dest.writeString(cultivation);
        dest.writeString(fertilizer);
        dest.writeString(soil);
        dest.writeString(maintenance);

        dest.writeString(story);

        dest.writeString(createdAt);
        dest.writeString(updatedAt);

        dest.writeList(plantExtras);
        dest.writeList(plantPhotos);
    }

    /**
     * Only positive ids count. 0 is rejected, which is both what getIntValue gives for a missing
     * id and what a blank Plant carries.
     */
    public static boolean isValidId(int plantId) {
        return plantId > 0;
    }

    /**
     * The Creator that Android's Parcel uses to rebuild a Plant, as PrintLibrary's readParcelable
     * does for its nested plant.
     */
    public static final Creator<Plant> CREATOR = new Creator<Plant>() {
        @Override
        public Plant createFromParcel(Parcel in) {
            return new Plant(in);
        }

        @Override
        public Plant[] newArray(int size) {
            return new Plant[size];
        }
    };
}
