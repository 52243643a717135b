/*
 * Lists the user attributes the connector knows, each with a label and a display label. In every
 * constant here the two strings are identical, so either getter returns the same text. The enum
 * also names two identifying attributes, ID as primary and USERNAME as secondary, and exposes them
 * through static getters.
 */
package com.teltatec.integrations.provisioner.pingdirectory;

/**
 * Contains a list of the resource fields with their labels and display labels.
 */
public enum ResourceFieldKey {
    /**
     * ID and USERNAME are the constants returned by getPrimaryId and getSecondaryId.
     */
    ID("id", "id"),
    EXTERNAL_ID("externalId", "externalId"),
    USERNAME("userName", "userName"),
    /**
     * The constant is named EMAIL but its label is workEmail, so any lookup by label must use
     * workEmail.
     */
    EMAIL("workEmail", "workEmail"),

    ACTIVE("active", "active"),

    GIVEN_NAME("givenName", "givenName"),
    FAMILY_NAME("familyName", "familyName"),
    MIDDLE_NAME("middleName", "middleName"),
    HONORIFIC_PREFIX("honorificPrefix", "honorificPrefix"),
    HONORIFIC_SUFFIX("honorificSuffix", "honorificSuffix"),
    FORMATTED_NAME("formattedName", "formattedName"),
    DISPLAY_NAME("displayName", "displayName"),
    NICKNAME("nickName", "nickName"),
    PASSWORD("password", "password"),

    PHONE_WORK("workPhone", "workPhone"),
    PHONE_HOME("homePhone", "homePhone"),
    PHONE_MOBILE("mobilePhone", "mobilePhone"),
    PHONE_OTHER("otherPhone", "otherPhone"),
    PHONE_FAX("faxPhone", "faxPhone"),
    PHONE_PAGER("pagerPhone", "pagerPhone"),

    // note capitalization of the camelCase
    HOME_STREET_ADDRESS("homeStreetAddress", "homeStreetAddress"),
    HOME_CITY("homeCity", "homeCity"),
    HOME_STATE("homeState", "homeState"),
    HOME_POSTAL_CODE("homePostalCode", "homePostalCode"),
    HOME_COUNTRY("homeCountry", "homeCountry"),
    HOME_FORMATTED_ADDRESS("homeFormattedAddress", "homeFormattedAddress"),

    WORK_STREET_ADDRESS("workStreetAddress", "workStreetAddress"),
    WORK_CITY("workCity", "workCity"),
    WORK_STATE("workState", "workState"),
    WORK_POSTAL_CODE("workPostalCode", "workPostalCode"),
    WORK_COUNTRY("workCountry", "workCountry"),
    WORK_FORMATTED_ADDRESS("workFormattedAddress", "workFormattedAddress"),

    OTHER_STREET_ADDRESS("otherStreetAddress", "otherStreetAddress"),
    OTHER_CITY("otherCity", "otherCity"),
    OTHER_STATE("otherState", "otherState"),
    OTHER_POSTAL_CODE("otherPostalCode", "otherPostalCode"),
    OTHER_COUNTRY("otherCountry", "otherCountry"),
    OTHER_FORMATTED_ADDRESS("otherFormattedAddress", "otherFormattedAddress"),

    USER_TYPE("userType", "userType"),
    PREFERRED_LANGUAGE("preferredLanguage", "preferredLanguage"),
    PROFILE_URL("profileUrl", "profileUrl"),
    COST_CENTER("costCenter", "costCenter"),
    DIVISION("division", "division"),
    EMPLOYEE_NUMBER("employeeNumber", "employeeNumber"),
    ORGANIZATION("organization", "organization"),
    DEPARTMENT("department", "department"),
    MANAGER("manager", "manager"),
    TITLE("title", "title"),
    LOCALE("locale", "locale"),
    TIMEZONE("timeZone", "timeZone"),
    ROLES("roles", "roles"), // multi-valued
    ENTITLEMENTS("entitlements", "entitlements"), // multi-valued
    CERTIFICATES("certificates", "certificates"), // multi-valued

    /**
     * The photo constants have labels that end in Url rather than Photo; for example,
     * PROFILE_PHOTO maps to profilePhotoUrl.
     */
    PROFILE_PHOTO("profilePhotoUrl", "profilePhotoUrl"),
    THUMBNAIL_PHOTO("profileThumbnailUrl", "profileThumbnailUrl"),

    /**
     * Messenger labels put the service name first and Im last; for example, IM_SKYPE maps to
     * skypeIm.
     */
    IM_QQ("qqIm", "qqIm"),
    IM_SKYPE("skypeIm", "skypeIm"),
    IM_GTALK("gtalkIm", "gtalkIm"),
    IM_AIM("aimIm", "aimIm"),
    IM_ICQ("icqIm", "icqIm"),
    IM_YAHOO("yahooIm", "yahooIm"),
    IM_MSN("msnIm", "msnIm"),
    IM_XMPP("xmppIm", "xmppIm"),

    /**
     * USER_ID, labelled userId, is a separate constant from ID and is not the one getPrimaryId
     * returns.
     */
    USER_ID("userId", "userId");

    /**
     * Both strings are final and set once by the constructor, so a constant's labels cannot
     * change.
     */
    private final String label;
    private final String displayLabel;

    /**
     * Static fields of an enum are initialised after its constants, so ID and USERNAME already
     * exist here. The fields are private and not final, but nothing in this enum reassigns them,
     * so they stay ID and USERNAME.
     */
    private static ResourceFieldKey primaryId = ID;
    private static ResourceFieldKey secondaryId = USERNAME;

    private ResourceFieldKey(final String label, final String displayLabel) {
        this.label = label;
        this.displayLabel = displayLabel;
    }

    /**
     * Returns the attribute name; for example, HOME_CITY gives homeCity.
     */
    public String getLabel() {
        return this.label;
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    /**
     * Returns ID, whose label is id.
     */
    public static ResourceFieldKey getPrimaryId() {
        return primaryId;
    }

    /**
     * Returns USERNAME, whose label is userName.
     */
    public static ResourceFieldKey getSecondaryId() {
        return secondaryId;
    }

}
