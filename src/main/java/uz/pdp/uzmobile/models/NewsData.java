/*
 * Holds one news item mapped from JSON: name and description in three variants, an operator kept
 * as a string, a date kept as raw text and two URL variants. The by-language getters use equals
 * checks with a fallback that differs from the switch-based models: "ru" and "en" select their own
 * variants, and every other code, including "uz", selects the Kr variant. There is no language
 * selector for the URLs, so callers choose between url and urlRu themselves.
 */
package uz.pdp.uzmobile.models;

import com.google.gson.annotations.SerializedName;

public class NewsData {

/**
 * Every field is annotated, and all keys except "date" match the field names.
 */
@SerializedName(value="id")
private Integer id;

@SerializedName(value="name")
private String name;

@SerializedName(value="nameKr")
private String nameKr;

@SerializedName(value="nameRu")
private String nameRu;

@SerializedName(value="description")
private String description;

@SerializedName(value="descriptionKr")
private String descriptionKr;

@SerializedName(value="descriptionRu")
private String descriptionRu;

/**
 * The operator arrives as a string here, unlike the Integer operator in NetworkPagerData.
 */
@SerializedName(value="operator")
private String operator;

/**
 * The JSON key "date" fills time as unparsed text; any date handling is left to the caller.
 */
@SerializedName(value="date")
private String time;

/**
 * There are only two URL variants, with no Kr form.
 */
@SerializedName(value="url")
private String url;

@SerializedName(value="urlRu")
private String urlRu;

/**
 * Gson can create the object through this no-arg constructor before filling the fields.
 */
public NewsData() {
}

/**
 * The parameters put the Kr variants before the Ru variants, so positional calls must follow that
 * order.
 */
public NewsData(Integer id, String name, String nameKr, String nameRu, String description,
                String descriptionKr, String descriptionRu, String operator, String time, String url,String urlRu) {
    this.id = id;
    this.name = name;
    this.nameKr = nameKr;
    this.nameRu = nameRu;
    this.description = description;
    this.descriptionKr = descriptionKr;
    this.descriptionRu = descriptionRu;
    this.operator = operator;
    this.time = time;
    this.url = url;
    this.urlRu = urlRu;
}

/**
 * Example: "ru" gives nameRu, "en" gives name, and "uz" or "fr" gives nameKr. Calling lang.equals
 * on a null lang throws NullPointerException.
 */
public String getNameByLang(String lang) {
    if (lang.equals("ru")) {
        return nameRu;
    } else if (lang.equals("en")) {
        return name;
    } else {
        return nameKr;
    }
}

/**
 * Uses the same fallback rule as getNameByLang, applied to the descriptions.
 */
public String getDescByLang(String lang) {
    if (lang.equals("ru")) {
        return descriptionRu;
    } else if (lang.equals("en")) {
        return description;
    } else {
        return descriptionKr;
    }
}

public Integer getId() {
    return id;
}

public void setId(Integer id) {
    this.id = id;
}

public String getUrlRu() {
    return urlRu;
}

public void setUrlRu(String urlRu) {
    this.urlRu = urlRu;
}

public String getUrl() {
    return url;
}

public void setUrl(String url) {
    this.url = url;
}

public String getTime() {
    return time;
}

public void setTime(String time) {
    this.time = time;
}

public String getName() {
    return name;
}

public void setName(String name) {
    this.name = name;
}

public String getNameKr() {
    return nameKr;
}

public void setNameKr(String nameKr) {
    this.nameKr = nameKr;
}

public String getNameRu() {
    return nameRu;
}

public void setNameRu(String nameRu) {
    this.nameRu = nameRu;
}

public String getDescription() {
    return description;
}

public void setDescription(String description) {
    this.description = description;
}

public String getDescriptionKr() {
    return descriptionKr;
}

public void setDescriptionKr(String descriptionKr) {
    this.descriptionKr = descriptionKr;
}

public String getDescriptionRu() {
    return descriptionRu;
}

public void setDescriptionRu(String descriptionRu) {
    this.descriptionRu = descriptionRu;
}

public String getOperator() {
    return operator;
}

public void setOperator(String operator) {
    this.operator = operator;
}
}
