/*
 * Mutable bean holding the metadata of one attribute as read from JSON.
 * PingDirectoryUserAttributeBuilder fills it through Jackson from the user entries of
 * directory_attributes.json and copies it into a typed BaseAttribute. Every flag and number uses a
 * wrapper type, so a property missing from the JSON stays null instead of turning into false or
 * zero. Fields fall into common flags copied for any type and groups read only for one
 * AttributeType: string, decimal or integer. Boolean accessors use the is prefix but return
 * Boolean, which can be null.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.AttributeType;

import java.util.Map;

public class PingDirectoryProvisionerAttribute {

    /**
     * Chooses the branch in PingDirectoryUserAttributeBuilder: STRING, BOOLEAN, DECIMAL and
     * INTEGER get typed attributes, and any other value gets a custom one.
     */
    private AttributeType type;

    private Boolean distinguishingAttribute;
    /**
     * Copied unchanged to setReferenceAttribute for every attribute type.
     */
    private String[] referenceAttributes;
    private Boolean creatable;
    private Boolean updateable;
    private Boolean defaultedOnCreate;
    private Boolean nillable;
    private Boolean unique;

    /**
     * These explicit null initializers match the default for object fields and change nothing.
     */
    private String[] picklistValues = null;
    private Boolean sensitive;
    private String displayName = null;
    private Boolean requiredOnUpdate;
    private Boolean requiredOnCreate;
    private String standard = null;
    private String pattern = null;
    private Boolean derived;
    private Integer maxNumberOfValues;
    private Integer minNumberOfValues;
    private Boolean ordered;
    /**
     * Passed to the constructor of whichever attribute class the type selects.
     */
    private String key;


    /**
     * Kept as text for every type and parsed by the builder. For BOOLEAN, DECIMAL and INTEGER it
     * is turned into a Boolean, Double or Integer, so a value like "12" on an INTEGER attribute
     * becomes 12.
     */
    private String defaultValue;
    /**
     * Scale and precision are read only for DECIMAL attributes.
     */
    private Integer scale;
    private Integer precision;
    /**
     * Byte length and digits are read only for INTEGER attributes.
     */
    private Integer byteLength;
    private Integer digits;
    /**
     * Case sensitivity and the length bounds are read only for STRING attributes.
     */
    private Boolean caseSensitive;
    private Integer maxLength;
    private Integer minLength;

    /**
     * Deserialized with the rest but not copied by PingDirectoryUserAttributeBuilder, which never
     * calls this getter.
     */
    private Map<String, Object> customAttributeMetadata;

    public AttributeType getType() {
        return type;
    }

    public void setType(AttributeType type) {
        this.type = type;
    }

    /**
     * Returns the wrapper value, so callers get null when the JSON omitted the flag.
     */
    public Boolean isDistinguishingAttribute() {
        return distinguishingAttribute;
    }

    public void setDistinguishingAttribute(Boolean distinguishingAttribute) {
        this.distinguishingAttribute = distinguishingAttribute;
    }

    public Boolean isCreatable() {
        return creatable;
    }

    public void setCreatable(Boolean creatable) {
        this.creatable = creatable;
    }

    public Boolean isUpdateable() {
        return updateable;
    }

    public void setUpdateable(Boolean updateable) {
        this.updateable = updateable;
    }

    public Boolean isDefaultedOnCreate() {
        return defaultedOnCreate;
    }

    public void setDefaultedOnCreate(Boolean defaultedOnCreate) {
        this.defaultedOnCreate = defaultedOnCreate;
    }

    public Boolean isNillable() {
        return nillable;
    }

    public void setNillable(Boolean nillable) {
        this.nillable = nillable;
    }

    public Boolean isUnique() {
        return unique;
    }

    public void setUnique(Boolean unique) {
        this.unique = unique;
    }

    /**
     * Returns the stored array itself, not a copy; the same holds for getReferenceAttributes.
     */
    public String[] getPicklistValues() {
        return picklistValues;
    }

    public void setPicklistValues(String[] picklistValues) {
        this.picklistValues = picklistValues;
    }

    public Boolean isSensitive() {
        return sensitive;
    }

    public void setSensitive(Boolean sensitive) {
        this.sensitive = sensitive;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean isRequiredOnUpdate() {
        return requiredOnUpdate;
    }

    public void setRequiredOnUpdate(Boolean requiredOnUpdate) {
        this.requiredOnUpdate = requiredOnUpdate;
    }

    public Boolean isRequiredOnCreate() {
        return requiredOnCreate;
    }

    public void setRequiredOnCreate(Boolean requiredOnCreate) {
        this.requiredOnCreate = requiredOnCreate;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public Boolean isDerived() {
        return derived;
    }

    public void setDerived(Boolean derived) {
        this.derived = derived;
    }

    /**
     * The value-count bounds are copied for every type, unlike the length bounds below.
     */
    public Integer getMaxNumberOfValues() {
        return maxNumberOfValues;
    }

    public void setMaxNumberOfValues(Integer maxNumberOfValues) {
        this.maxNumberOfValues = maxNumberOfValues;
    }

    public Integer getMinNumberOfValues() {
        return minNumberOfValues;
    }

    public void setMinNumberOfValues(Integer minNumberOfValues) {
        this.minNumberOfValues = minNumberOfValues;
    }

    public Boolean isOrdered() {
        return ordered;
    }

    public void setOrdered(Boolean ordered) {
        this.ordered = ordered;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Integer getPrecision() {
        return precision;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    public Integer getByteLength() {
        return byteLength;
    }

    public void setByteLength(Integer byteLength) {
        this.byteLength = byteLength;
    }

    public Integer getDigits() {
        return digits;
    }

    public void setDigits(Integer digits) {
        this.digits = digits;
    }

    public Boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(Boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    /**
     * Values are untyped, so Jackson fills them with plain maps, lists, strings, numbers or
     * booleans.
     */
    public Map<String, Object> getCustomAttributeMetadata() {
        return customAttributeMetadata;
    }

    public void setCustomAttributeMetadata(Map<String, Object> customAttributeMetadata) {
        this.customAttributeMetadata = customAttributeMetadata;
    }

    public String[] getReferenceAttributes() {
        return referenceAttributes;
    }

    public void setReferenceAttributes(String[] referenceAttributes) {
        this.referenceAttributes = referenceAttributes;
    }
}
