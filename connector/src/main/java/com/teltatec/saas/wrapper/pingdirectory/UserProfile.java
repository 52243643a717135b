/*
 * Converts a user between a flat key/value attribute map and the SCIM user model it extends. The
 * attribute-map constructor reads scalar keys directly, and it splits multi-valued keys made of a
 * type prefix plus an affix into typed emails, phones, addresses, instant-messaging entries and
 * photos. getCplUser reverses this by writing the same prefix-plus-affix keys, dropping null
 * values and wrapping the map in a User keyed by the id. A second constructor copies fields from
 * another UserResource. Private check helpers create the Name and the lists on demand, so the
 * typed setters can replace an entry of the same type instead of adding a duplicate.
 */
package com.teltatec.saas.wrapper.pingdirectory;

import com.fasterxml.jackson.pingdirectory.annotation.JsonAnySetter;
import com.fasterxml.jackson.pingdirectory.annotation.JsonIgnore;
import com.fasterxml.jackson.pingdirectory.databind.JsonNode;
import com.teltatec.integrations.provisioner.pingdirectory.ResourceFieldKey;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.saas.definition.pingdirectory.SaasUser;
import com.unboundid.scim2.pingdirectory.common.types.Address;
import com.unboundid.scim2.pingdirectory.common.types.Email;
import com.unboundid.scim2.pingdirectory.common.types.Entitlement;
import com.unboundid.scim2.pingdirectory.common.types.InstantMessagingAddress;
import com.unboundid.scim2.pingdirectory.common.types.Manager;
import com.unboundid.scim2.pingdirectory.common.types.Name;
import com.unboundid.scim2.pingdirectory.common.types.PhoneNumber;
import com.unboundid.scim2.pingdirectory.common.types.Photo;
import com.unboundid.scim2.pingdirectory.common.types.Role;
import com.unboundid.scim2.pingdirectory.common.types.UserResource;
import com.unboundid.scim2.pingdirectory.common.types.X509Certificate;
import com.unboundid.scim2.pingdirectory.common.utils.SchemaUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class UserProfile extends UserResource implements SaasUser {

	/**
	 * Leaves every field unset; the lazy check helpers below handle the null name and lists when
	 * the typed setters are first called.
	 */
	public UserProfile() {
	}

	public UserProfile(ResourceAttributes attrs) {

		// Base resource fields
		ArrayList<String> schemas = new ArrayList<String>();
		// A mutable ArrayList is used because the enterprise branch at the end of the constructor
		// appends a second URN to this same list.
		schemas.add("urn:scim:schemas:core:1.0");
		setSchemaUrns(schemas);

		setId(attrs.getValueOf(ResourceFieldKey.ID.getLabel()));
		setExternalId(attrs.getValueOf(ResourceFieldKey.EXTERNAL_ID.getLabel()));
		// The active flag is set only when the key exists, so an absent key leaves it null instead
		// of false; Boolean.parseBoolean treats any text other than "true" (case ignored) as
		// false.
		if (attrs.get(ResourceFieldKey.ACTIVE.getLabel()) != null) {
			setActive(Boolean.parseBoolean(attrs.getValueOf(ResourceFieldKey.ACTIVE.getLabel())));
		}
		setUserName(attrs.getValueOf(ResourceFieldKey.USERNAME.getLabel()));

		// Name fields
		setGivenName(attrs.getValueOf(ResourceFieldKey.GIVEN_NAME.getLabel()));
		setMiddleName(attrs.getValueOf(ResourceFieldKey.MIDDLE_NAME.getLabel()));
		setFamilyName(attrs.getValueOf(ResourceFieldKey.FAMILY_NAME.getLabel()));
		setHonorificPrefix(
				attrs.getValueOf(ResourceFieldKey.HONORIFIC_PREFIX.getLabel()));
		setHonorificSuffix(
				attrs.getValueOf(ResourceFieldKey.HONORIFIC_SUFFIX.getLabel()));
		// Must run after the name parts are set above. A non-null value wins. A key that is
		// present with a null value leaves formatted unset. Only a fully absent key builds the
		// text from the parts, e.g. given "Ada" and family "Lovelace" with no other parts gives
		// "Ada Lovelace".
		if (attrs.getValueOf(ResourceFieldKey.FORMATTED_NAME.getLabel())
				!= null) {
			getName().setFormatted(
					attrs.getValueOf(ResourceFieldKey.FORMATTED_NAME.getLabel()));
		} else {
			// Build the formatted name only when the key is absent entirely
			if (!attrs.containsKey(ResourceFieldKey.FORMATTED_NAME.getLabel())) {
				setFormattedName();
				}
			}
		setDisplayName(attrs.getValueOf(ResourceFieldKey.DISPLAY_NAME.getLabel()));
		setNickName(attrs.getValueOf(ResourceFieldKey.NICKNAME.getLabel()));
		setPassword(attrs.getValueOf(ResourceFieldKey.PASSWORD.getLabel()));

		// Contact fields
		// Pack multi-value emails
		ResourceAttributes emails = getMultivalueAttributes(
				ScimAffix.EMAIL.toString(), attrs);
		// getMultivalueAttributes has already stripped the affix, so type is the raw prefix, and
		// setEmail stores it unchanged as the email type.
		for (String type : emails.keySet()) {
			setEmail(type, emails.getValueOf(type));
		}

		// Pack multi-value phone numbers
		ResourceAttributes phones = getMultivalueAttributes(
				ScimAffix.PHONE.toString(), attrs);
		for (String type : phones.keySet()) {
			// Unlike emails, the phone type is passed through ScimType and stored as its toString
			// form, so getCplUser writes that form back as the key prefix.
			setPhone(phones.getValueOf(type), ScimType.fromString(type), true);
		}

		// Pack multiple addresses
		ResourceAttributes streetAddresses = getMultivalueAttributes(
				ScimAffix.STREET_ADDRESS.toString(), attrs);
		// Each component setter creates an Address for the type on first use, so a type that
		// supplies only, say, a city still ends up with its own Address entry.
		for (String type : streetAddresses.keySet()) {
			setStreetAddress(type, streetAddresses.getValueOf(type));
		}

		ResourceAttributes cities = getMultivalueAttributes(
				ScimAffix.CITY.toString(), attrs);
		for (String type : cities.keySet()) {
			setCity(type, cities.getValueOf(type));
		}

		ResourceAttributes states = getMultivalueAttributes(
				ScimAffix.STATE.toString(), attrs);
		for (String type : states.keySet()) {
			setState(type, states.getValueOf(type));
		}

		ResourceAttributes postalCodes = getMultivalueAttributes(
				ScimAffix.POSTAL_CODE.toString(), attrs);
		for (String type : postalCodes.keySet()) {
			setPostalCode(type, postalCodes.getValueOf(type));
		}

		ResourceAttributes countries = getMultivalueAttributes(
				ScimAffix.COUNTRY.toString(), attrs);
		for (String type : countries.keySet()) {
			setCountry(type, countries.getValueOf(type));
		}

		ResourceAttributes formattedAddresses = getMultivalueAttributes(
				ScimAffix.FORMATTED_ADDRESS.toString(), attrs);
		for (String type : formattedAddresses.keySet()) {
			// Creates an empty Address for a type that has only a formatted value, so the loop
			// below visits it and copies that value in.
			checkAddress(type);
		}

		// For each address a supplied formatted value wins; otherwise one is built from the
		// components joined by newlines, e.g. street "1 Main St" and city "Springfield" give "1
		// Main St\nSpringfield". The loop keeps walking the earlier list because addAddress builds
		// and installs a new list instead of changing the one being iterated.
		if (getAddresses() != null) {
			for (Address a : getAddresses()) {
				if (formattedAddresses.get(a.getType()) != null) {
					a.setFormatted(formattedAddresses.getValueOf(a.getType()));
				} else {
					setFormattedAddress(a.getType());
				}
			}
		}

		setUserType(attrs.getValueOf(ResourceFieldKey.USER_TYPE.getLabel()));
		setPreferredLanguage(
				attrs.getValueOf(ResourceFieldKey.PREFERRED_LANGUAGE.getLabel()));
		setTitle(attrs.getValueOf(ResourceFieldKey.TITLE.getLabel()));
		setLocale(attrs.getValueOf(ResourceFieldKey.LOCALE.getLabel()));
		setTimezone(attrs.getValueOf(ResourceFieldKey.TIMEZONE.getLabel()));
		// Each unpack helper returns null when its key is missing or empty, so these lists stay
		// null rather than empty.
		setRoles(unpackRoles(attrs));
		setEntitlements(unpackEntitlements(attrs));
		setX509Certificates(unpackCertificates(attrs));

		ResourceAttributes ims = getMultivalueAttributes(
				ScimAffix.IM.toString(), attrs);
		for (String type : ims.keySet()) {
			setIm(type, ims.getValueOf(type));
		}

		// Only the two dedicated photo keys are read here; setPhoto ignores every other type.
		ResourceAttributes photos = getPhotoAttributes(attrs);
		for (String type : photos.keySet()) {
			setPhoto(type, photos.getValueOf(type));
		}

		// A value that is not a valid URI is dropped, and the profile URL stays unset.
		if (attrs.getValueOf(ResourceFieldKey.PROFILE_URL.getLabel()) != null) {
			try {
				setProfileUrl(
						new URI(attrs.getValueOf(ResourceFieldKey.PROFILE_URL.getLabel())));
			} catch (URISyntaxException e) {
			}
		}

		// Enterprise extension fields
		if (hasEnterpriseAttributes(attrs)) {
			getSchemaUrns().add("urn:scim:schemas:extension:enterprise:1.0");
			ScimEnterpriseUserExtension enterprise = new ScimEnterpriseUserExtension();
			enterprise.setDepartment(attrs.getValueOf(ResourceFieldKey.DEPARTMENT.getLabel()));
			enterprise.setDivision(attrs.getValueOf(ResourceFieldKey.DIVISION.getLabel()));
			enterprise.setOrganization(attrs.getValueOf(ResourceFieldKey.ORGANIZATION.getLabel()));
			enterprise.setCostCenter(attrs.getValueOf(ResourceFieldKey.COST_CENTER.getLabel()));
			enterprise.setEmployeeNumber(attrs.getValueOf(ResourceFieldKey.EMPLOYEE_NUMBER.getLabel()));
			// A manager is attached only when its key exists; otherwise the extension's manager
			// stays unset.
			if (attrs.containsKey(ResourceFieldKey.MANAGER.getLabel())) {
				Manager m = new Manager();
				m.setValue(attrs.getValueOf(ResourceFieldKey.MANAGER.getLabel()));
				enterprise.setManager(m);
			}
			setExtension(enterprise);

		}

	}

	/**
	 * Copies from another UserResource. Name parts are copied only when the source has a Name, and
	 * the formatted name is copied as it is, never rebuilt. Addresses go through addAddress, so
	 * when several source addresses share a type the later one replaces the earlier. The schema
	 * URNs come from the source, unlike the attribute constructor, which sets its own.
	 */
	public UserProfile(UserResource user) {

		setId(user.getId());
		setActive(user.getActive());
		setExternalId(user.getExternalId());
		setPassword(user.getPassword());
		setUserName(user.getUserName());
		if (user.getName() != null) {
			setGivenName(user.getName().getGivenName());
			setMiddleName(user.getName().getMiddleName());
			setFamilyName(user.getName().getFamilyName());
			setHonorificPrefix(user.getName().getHonorificPrefix());
			setHonorificSuffix(user.getName().getHonorificSuffix());
			getName().setFormatted(user.getName().getFormatted());
		}
		setDisplayName(user.getDisplayName());
		setIms(user.getIms());
		setNickName(user.getNickName());
		setEmails(user.getEmails());
		List<Address> addresses = user.getAddresses();
		if (addresses != null) {
			for (Address addr : addresses) {
				addAddress(addr);
			}
		}

		setUserType(user.getUserType());
		setPhoneNumbers(user.getPhoneNumbers());
		setPreferredLanguage(user.getPreferredLanguage());
		setProfileUrl(user.getProfileUrl());
		setSchemaUrns(user.getSchemaUrns());
		// Only the enterprise extension class is carried over; other extensions on the source are
		// not copied.
		if (user.getExtension(ScimEnterpriseUserExtension.class) != null) {
			setExtension(user.getExtension(ScimEnterpriseUserExtension.class));
		}
		setPhotos(user.getPhotos());
		setTitle(user.getTitle());
		setLocale(user.getLocale());
		setTimezone(user.getTimezone());
		setRoles(user.getRoles());
		setX509Certificates(user.getX509Certificates());
		setEntitlements(user.getEntitlements());

	}

	@JsonIgnore
	@Override
	public User getCplUser() {

		// Flattens the user back into the same keys the attribute constructor reads, so a map
		// built here can be passed back into that constructor.
		ResourceAttributes attributes = new ResourceAttributes();

		attributes.add(ResourceFieldKey.ID.getLabel(), getId());
		attributes.add(ResourceFieldKey.EXTERNAL_ID.getLabel(), getExternalId());
		// Objects.toString with a null default yields null for an unset flag, which the final
		// cleanup then removes; otherwise the value is "true" or "false".
		attributes.add(ResourceFieldKey.ACTIVE.getLabel(), Objects.toString(getActive(), null));
		attributes.add(ResourceFieldKey.USERNAME.getLabel(), getUserName());
		attributes.add(ResourceFieldKey.MIDDLE_NAME.getLabel(), getMiddleName());
		attributes.add(ResourceFieldKey.GIVEN_NAME.getLabel(), getGivenName());
		attributes.add(ResourceFieldKey.FAMILY_NAME.getLabel(), getFamilyName());
		attributes.add(ResourceFieldKey.HONORIFIC_PREFIX.getLabel(), getHonorificPrefix());
		attributes.add(ResourceFieldKey.HONORIFIC_SUFFIX.getLabel(), getHonorificSuffix());
		if (getName() != null) {
			attributes.add(ResourceFieldKey.FORMATTED_NAME.getLabel(), getName().getFormatted());
		}
		attributes.add(ResourceFieldKey.DISPLAY_NAME.getLabel(), getDisplayName());
		attributes.add(ResourceFieldKey.NICKNAME.getLabel(), getNickName());

		if (getEmails() != null) {
			for (Email e : getEmails()) {
				// Builds the key as type followed by affix, the inverse of the suffix stripping in
				// getMultivalueAttributes.
				attributes.add(e.getType() + ScimAffix.EMAIL.toString(), e.getValue());
			}
		}

		attributes.add(ResourceFieldKey.PASSWORD.getLabel(), getPassword());

		if (getPhoneNumbers() != null) {
			for (PhoneNumber no : getPhoneNumbers()) {
				attributes.add(no.getType() + ScimAffix.PHONE, no.getValue());
			}
		}
		if (getAddresses() != null) {
			for (Address address : getAddresses()) {
				// All six keys are written for each address, including null components, which the
				// cleanup at the end removes. The formatted value is written too, so reading the
				// map back keeps it instead of rebuilding it.
				attributes.add(address.getType() + ScimAffix.STREET_ADDRESS, address.getStreetAddress());
				attributes.add(address.getType() + ScimAffix.CITY, address.getLocality());
				attributes.add(address.getType() + ScimAffix.STATE, address.getRegion());
				attributes.add(address.getType() + ScimAffix.POSTAL_CODE,
						address.getPostalCode());
				attributes.add(address.getType() + ScimAffix.COUNTRY, address.getCountry());
				attributes.add(address.getType() + ScimAffix.FORMATTED_ADDRESS,
						address.getFormatted());
			}
		}
		attributes.add(ResourceFieldKey.USER_TYPE.getLabel(), getUserType());
		attributes.add(ResourceFieldKey.PREFERRED_LANGUAGE.getLabel(),
				getPreferredLanguage());
		if (getProfileUrl() != null) {
			attributes.add(ResourceFieldKey.PROFILE_URL.getLabel(), getProfileUrl().toString());
		}
		attributes.add(ResourceFieldKey.TITLE.getLabel(), getTitle());
		attributes.add(ResourceFieldKey.LOCALE.getLabel(), getLocale());
		attributes.add(ResourceFieldKey.TIMEZONE.getLabel(), getTimezone());
		// Roles, certificates and entitlements are written only when non-empty; the pack helpers
		// also skip entries with a null value.
		if (getRoles() != null && !getRoles().isEmpty()) {
			attributes.add(ResourceFieldKey.ROLES.getLabel(), packRoles(getRoles()));
		}
		if (getX509Certificates() != null && !getX509Certificates().isEmpty()) {
			attributes.add(ResourceFieldKey.CERTIFICATES.getLabel(),
					packCertificates(getX509Certificates()));
		}
		if (getEntitlements() != null && !getEntitlements().isEmpty()) {
			attributes.add(ResourceFieldKey.ENTITLEMENTS.getLabel(),
					packEntitlements(getEntitlements()));
		}

		if (getIms() != null) {
			for (InstantMessagingAddress im : getIms()) {
				attributes.add(im.getType() + ScimAffix.IM.toString(), im.getValue());
			}
		}

		if (getPhotos() != null) {
			for (Photo p : getPhotos()) {
				String type = p.getType();
				// PHOTO and THUMBNAIL types, matched ignoring case, go to the dedicated photo keys
				// that getPhotoAttributes reads back. Any other type is written as type plus the
				// PHOTO text, and the attribute constructor does not read that key back.
				if (ScimType.PHOTO.toString().equalsIgnoreCase(type)) {
					attributes.add(ResourceFieldKey.PROFILE_PHOTO.getLabel(), p.getValue().toString());
				} else if (ScimType.THUMBNAIL.toString().equalsIgnoreCase(type)) {
					attributes.add(ResourceFieldKey.THUMBNAIL_PHOTO.getLabel(),
							p.getValue().toString());
				} else {
					attributes.add(type + ScimType.PHOTO.toString(),
							p.getValue().toString());
				}
			}
		}

		// The manager key is written only when a Manager object exists, matching the constructor,
		// which builds one only when that key is present.
		if (getExtension(ScimEnterpriseUserExtension.class) != null) {
			attributes.add(ResourceFieldKey.DEPARTMENT.getLabel(),
					getExtension(
							ScimEnterpriseUserExtension.class).getDepartment());
			attributes.add(ResourceFieldKey.DIVISION.getLabel(),
					getExtension(
							ScimEnterpriseUserExtension.class).getDivision());
			attributes.add(ResourceFieldKey.COST_CENTER.getLabel(),
					getExtension(
							ScimEnterpriseUserExtension.class).getCostCenter());
			attributes.add(ResourceFieldKey.EMPLOYEE_NUMBER.getLabel(),
					getExtension(
							ScimEnterpriseUserExtension.class)
									.getEmployeeNumber());
			attributes.add(ResourceFieldKey.ORGANIZATION.getLabel(),
					getExtension(
							ScimEnterpriseUserExtension.class)
									.getOrganization());
			if (getExtension(ScimEnterpriseUserExtension.class).getManager() != null) {
				attributes.add(ResourceFieldKey.MANAGER.getLabel(),
						getExtension(ScimEnterpriseUserExtension.class).getManager().getValue());
			}
		}

		// Removes every entry whose stored value is null, so unset fields show up as missing keys
		// rather than keys holding null.
		attributes.values().removeAll(Collections.singleton(null));
		// The same id is stored both under the ID key and as the User's unique id.
		return new User(attributes,
				new ResourceUniqueId(getId()));
	}

	@JsonIgnore
	// Gets the email of the given type from the list of emails
	public String getEmail(String type) {
		List<Email> list = getEmails();
		if (list != null && list.size() > 0) {
			for (Email e : list) {
				if (type.equals(e.getType())) {
					return e.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * A null email changes nothing, but checkEmails has still replaced a null list with an empty
	 * one. The new email takes the position of an entry with the same type, or goes at the end. It
	 * is always marked primary, so several emails of different types can each be primary.
	 */
	public void setEmail(String type, String email) {
		checkEmails();
		if (email != null) {
			Email scimEmail = new Email();
			scimEmail.setValue(email);
			scimEmail.setType(type);
			scimEmail.setPrimary(true);
			boolean updated = false;
			List<Email> updatedEmails = new ArrayList<Email>();

			for (Email e : getEmails()) {
				if (type.equals(e.getType())) {
					updatedEmails.add(scimEmail);
					updated = true;
				} else {
					updatedEmails.add(e);
				}
			}
			if (!updated) {
				updatedEmails.add(scimEmail);
			}
			setEmails(updatedEmails);
		}
	}

	@JsonIgnore
	public String getGivenName() {
		// All name getters return null when no Name exists yet, and all name setters first create
		// one through checkName.
		if (getName() != null) {
			return getName().getGivenName();
		}
		return null;
	}

	@JsonIgnore
	public void setGivenName(String givenName) {
		checkName();
		getName().setGivenName(givenName);
	}

	@JsonIgnore
	public String getFamilyName() {
		if (getName() != null) {
			return getName().getFamilyName();
		}
		return null;
	}

	public void setFamilyName(String familyName) {
		checkName();
		getName().setFamilyName(familyName);
	}

	@JsonIgnore
	public String getMiddleName() {
		if (getName() != null) {
			return getName().getMiddleName();
		}
		return null;
	}

	public void setMiddleName(String middleName) {
		checkName();
		getName().setMiddleName(middleName);
	}

	@JsonIgnore
	public String getHonorificPrefix() {
		if (getName() != null) {
			return getName().getHonorificPrefix();
		}
		return null;
	}

	public void setHonorificPrefix(String honorificPrefix) {
		checkName();
		getName().setHonorificPrefix(honorificPrefix);
	}

	@JsonIgnore
	public String getHonorificSuffix() {
		if (getName() != null) {
			return getName().getHonorificSuffix();
		}
		return null;
	}

	public void setHonorificSuffix(String honorificSuffix) {
		checkName();
		getName().setHonorificSuffix(honorificSuffix);
	}

	@JsonIgnore
	public Address getAddress(String type) {
		List<Address> list = getAddresses();
		if (list != null && !list.isEmpty()) {
			for (Address address : list) {
				if (address.getType().equals(type)) {
					return address;
				}
			}
		}
		return null;
	}

	public void setStreetAddress(String type, String streetAddress) {
		// checkAddress guarantees an address of this type exists, so getAddress cannot return null
		// here; the other component setters rely on the same order.
		checkAddress(type);
		getAddress(type).setStreetAddress(streetAddress);
	}

	public void setCity(String type, String city) {
		checkAddress(type);
		getAddress(type).setLocality(city);
	}

	public void setState(String type, String state) {
		checkAddress(type);
		getAddress(type).setRegion(state);
	}

	public void setPostalCode(String type, String postalCode) {
		checkAddress(type);
		getAddress(type).setPostalCode(postalCode);
	}

	public void setCountry(String type, String country) {
		checkAddress(type);
		getAddress(type).setCountry(country);
	}

	@JsonIgnore
	public String getIm(String type) {
		// Even this read installs an empty list when the list is null, as a side effect.
		checkIms();
		List<InstantMessagingAddress> ims = getIms();
		for (InstantMessagingAddress im : ims) {
			if (type.equals(im.getType())) {
				return im.getValue();
			}
		}

		return null;
	}

	/**
	 * Unlike setEmail, a null value is still stored as an entry of the given type.
	 */
	public void setIm(String type, String value) {
		boolean updated = false;
		checkIms();
		List<InstantMessagingAddress> ims = getIms();
		List<InstantMessagingAddress> updatedIms = new ArrayList<InstantMessagingAddress>();
		InstantMessagingAddress toSet = new InstantMessagingAddress();
		toSet.setType(type);
		toSet.setValue(value);
		toSet.setPrimary(true);

		for (InstantMessagingAddress im : ims) {
			if (type.equals(im.getType())) {
				updatedIms.add(toSet);
				updated = true;
			} else {
				updatedIms.add(im);
			}
		}
		if (!updated) {
			updatedIms.add(toSet);
		}
		setIms(updatedIms);
	}

	public void setPhoto(String type, String value) {
		// The type is checked through ScimType, but the raw string is what gets stored on the
		// photo and compared against existing entries.
		ScimType photoType = ScimType.fromString(type);
		if (photoType != ScimType.PHOTO && photoType != ScimType.THUMBNAIL) {
			// ignore non-photo types
			return;
		}
		boolean updated = false;
		checkPhotos();
		List<Photo> photos = getPhotos();
		List<Photo> updatedPhotos = new ArrayList<Photo>();
		Photo toSet = new Photo();
		toSet.setType(type);
		try {
			// An invalid URI returns before any change, leaving the existing photos as they were,
			// except that checkPhotos may already have replaced a null list with an empty one.
			toSet.setValue(new URI(value));
		} catch (URISyntaxException e) {
			// invalid photo URI, ignore
			return;
		}
		toSet.setPrimary(true);
		for (Photo p : photos) {
			if (type.equals(p.getType())) {
				updatedPhotos.add(toSet);
				updated = true;
			} else {
				updatedPhotos.add(p);
			}
		}
		if (!updated) {
			updatedPhotos.add(toSet);
		}
		setPhotos(updatedPhotos);
	}

	@JsonIgnore
	public String getPhone(String type) {
		List<PhoneNumber> list = getPhoneNumbers();
		if (list != null && !list.isEmpty()) {
			for (PhoneNumber number : list) {
				// Returns the first listed number of the given type
				if (number.getType().equals(type)) {
					return number.getValue();
				}
			}
		}
		return null;
	}

	@JsonAnySetter
	@Override
	protected void setAny(String key, JsonNode value) {
		if (SchemaUtils.isUrn(key) && value.isObject()) {
			// Extension
			getExtensionObjectNode().set(key, value);
		}

	}

	private void checkEmails() {
		if (getEmails() == null) {
			setEmails(new ArrayList<Email>());
		}
	}

	private void checkIms() {
		if (getIms() == null) {
			setIms(new ArrayList<InstantMessagingAddress>());
		}
	}

	private void checkPhotos() {
		if (getPhotos() == null) {
			setPhotos(new ArrayList<Photo>());
		}
	}

	private void checkName() {
		if (getName() == null) {
			setName(new Name());
		}
	}

	/**
	 * Joins the non-empty parts with single spaces in the order prefix, given, middle, family,
	 * suffix; e.g. prefix "Dr", given "Ada", family "Lovelace" gives "Dr Ada Lovelace". It needs
	 * an existing Name, which the constructor's earlier name setters create.
	 */
	private void setFormattedName() {
		StringBuilder builder = new StringBuilder();
		Name name = getName();
		appendWith(' ', name.getHonorificPrefix(), builder);
		appendWith(' ', name.getGivenName(), builder);
		appendWith(' ', name.getMiddleName(), builder);
		appendWith(' ', name.getFamilyName(), builder);
		appendWith(' ', name.getHonorificSuffix(), builder);
		getName().setFormatted(builder.toString());
	}

	/**
	 * The separator goes in only between two non-empty parts, so null and empty strings are both
	 * skipped and no separator leads, trails or doubles; e.g. "A", null, "B" gives "A B".
	 */
	private void appendWith(char toAppend, String string, StringBuilder builder) {
		if (string != null && string.length() > 0) {
			if (builder.length() > 0) {
				builder.append(toAppend);
			}
			builder.append(string);
		}
	}

	/**
	 * When the list is non-empty it is changed in place: the last entry whose type matches is
	 * removed, and the new number is added at the end, so a replaced number moves to the back of
	 * the list. Types are compared after ScimType.toString.
	 */
	private void setPhone(String phoneValue, ScimType type, boolean primary) {
		if (phoneValue != null) {
			PhoneNumber phone = new PhoneNumber();
			phone.setValue(phoneValue);
			phone.setPrimary(primary);
			phone.setType(type.toString());
			List<PhoneNumber> list;
			if (getPhoneNumbers() != null && !getPhoneNumbers().isEmpty()) {
				list = getPhoneNumbers();
				PhoneNumber toRemove = null;
				for (PhoneNumber phonenumber : list) {
					if (phonenumber.getType().equals(phone.getType())) {
						toRemove = phonenumber;
					}
				}
				if (toRemove != null) {
					list.remove(toRemove);
				}
			} else {
				list = new ArrayList<PhoneNumber>();
			}

			list.add(phone);
			setPhoneNumbers(list);
		}
	}

	/**
	 * Objects.equals lets two null types match each other. Every entry whose type matches is
	 * replaced by addr in its position, or addr is added at the end if none matches, and the
	 * result is installed as a new list.
	 */
	private void addAddress(Address addr) {
		checkAddresses();
		boolean updated = false;
		List<Address> addresses = getAddresses();
		List<Address> updatedAddresses = new ArrayList<Address>();
		if (addresses == null) {
			addresses = new ArrayList<Address>();
		}
		for (Address address : addresses) {
			if (Objects.equals(addr.getType(), address.getType())) {
				updatedAddresses.add(addr);
				updated = true;
			} else {
				updatedAddresses.add(address);
			}
		}
		if (!updated) {
			updatedAddresses.add(addr);
		}
		setAddresses(updatedAddresses);
	}

	private void checkAddresses() {
		if (getAddresses() == null) {
			setAddresses(new ArrayList<Address>());
		}
	}

	/**
	 * Creates a blank Address of this type only when none exists yet, so repeated component
	 * setters for one type all share a single entry.
	 */
	private void checkAddress(String type) {
		checkAddresses();
		if (getAddress(type) == null) {
			Address address = new Address();
			address.setType(type);
			addAddress(address);
		}
	}

	/**
	 * Requires an address of this type to exist already. It joins the components with newlines,
	 * marks the address primary, and passes it to addAddress, which swaps the entry for the same
	 * object.
	 */
	private void setFormattedAddress(String type) {
		StringBuilder builder = new StringBuilder();
		Address address = getAddress(type);
		appendWith('\n', address.getStreetAddress(), builder);
		appendWith('\n', address.getLocality(), builder);
		appendWith('\n', address.getRegion(), builder);
		appendWith('\n', address.getPostalCode(), builder);
		appendWith('\n', address.getCountry(), builder);
		address.setFormatted(builder.toString());
		address.setType(type);
		address.setPrimary(true);
		addAddress(address);
	}

	private List<String> packRoles(List<Role> roles) {
		List<String> list = new ArrayList<String>();
		if (roles != null && roles.size() > 0) {
			for (Role role : roles) {
				if (role.getValue() != null) {
					list.add(role.getValue());
				}
			}
		}
		return list;
	}

	private List<Role> unpackRoles(ResourceAttributes attrs) {
		List<Role> roles = null;
		List<String> listAttr = attrs.getAll(ResourceFieldKey.ROLES.getLabel());
		if (listAttr != null && listAttr.size() > 0) {
			roles = new ArrayList<Role>();
			for (String name : listAttr) {
				Role role = new Role();
				role.setValue(name);
				roles.add(role);
			}
		}
		return roles;

	}

	/**
	 * ISO-8859-1 maps each byte value 0 to 255 to exactly one char and back, so certificate bytes
	 * survive a pack and unpack unchanged; e.g. byte 0xE9 becomes char U+00E9 and then 0xE9 again.
	 */
	private List<String> packCertificates(List<X509Certificate> certificates) {
		List<String> list = new ArrayList<String>();
		if (certificates != null && certificates.size() > 0) {
			for (X509Certificate cert : certificates) {
				if (cert.getValue() != null) {
					list.add(new String(cert.getValue(), StandardCharsets.ISO_8859_1));
				}
			}
		}
		return list;
	}

	private List<X509Certificate> unpackCertificates(ResourceAttributes attrs) {
		List<X509Certificate> certs = null;
		List<String> listAttr = attrs.getAll(ResourceFieldKey.CERTIFICATES.getLabel());
		if (listAttr != null && listAttr.size() > 0) {
			certs = new ArrayList<X509Certificate>();
			for (String name : listAttr) {
				X509Certificate cert = new X509Certificate();
				cert.setValue(name.getBytes(StandardCharsets.ISO_8859_1));
				certs.add(cert);
			}
		}
		return certs;

	}

	private List<String> packEntitlements(List<Entitlement> entitlements) {
		List<String> list = new ArrayList<String>();
		if (entitlements != null && entitlements.size() > 0) {
			for (Entitlement entitlement : entitlements) {
				if (entitlement.getValue() != null) {
					list.add(entitlement.getValue());
				}
			}
		}
		return list;
	}

	private List<Entitlement> unpackEntitlements(ResourceAttributes attrs) {
		List<Entitlement> entitlements = null;
		List<String> listAttr = attrs.getAll(ResourceFieldKey.ENTITLEMENTS.getLabel());
		if (listAttr != null && listAttr.size() > 0) {
			entitlements = new ArrayList<Entitlement>();
			for (String name : listAttr) {
				Entitlement entitlement = new Entitlement();
				entitlement.setValue(name);
				entitlements.add(entitlement);
			}
		}
		return entitlements;
	}

	@JsonIgnore
	private ResourceAttributes getMultivalueAttributes(String typeSuffix,
			ResourceAttributes allAttributes) {
		// Picks every key that ends with the suffix, scalar keys included, and uses what comes
		// before the suffix as the type; a key made of prefix P plus the suffix yields type P, and
		// a key equal to the suffix yields the empty type.
		ResourceAttributes values = new ResourceAttributes();
		for (String key : allAttributes.keySet()) {
			if (key.endsWith(typeSuffix)) {
				String type = key.substring(0,
						key.length() - typeSuffix.length());
				values.add(type, allAttributes.get(key));
			}
		}

		return values;
	}

	@JsonIgnore
	private boolean hasEnterpriseAttributes(ResourceAttributes attrs) {
		// Checks only whether each key is present, so a key that holds a null value still counts.
		if (attrs.containsKey(ResourceFieldKey.DEPARTMENT.getLabel())
				|| attrs.containsKey(ResourceFieldKey.MANAGER.getLabel())
				|| attrs.containsKey(ResourceFieldKey.DIVISION.getLabel())
				|| attrs.containsKey(ResourceFieldKey.ORGANIZATION.getLabel())
				|| attrs.containsKey(ResourceFieldKey.COST_CENTER.getLabel())
				|| attrs.containsKey(
						ResourceFieldKey.EMPLOYEE_NUMBER.getLabel())) {
			return true;
		}
		return false;
	}

	@JsonIgnore
	private ResourceAttributes getPhotoAttributes(
			ResourceAttributes allAttributes) {
		// Renames the two dedicated photo keys to the PHOTO and THUMBNAIL type strings that
		// setPhoto accepts; all other keys are ignored.
		ResourceAttributes values = new ResourceAttributes();
		for (String key : allAttributes.keySet()) {
			if (key.equals(ResourceFieldKey.PROFILE_PHOTO.getLabel())) {
				values.add(ScimType.PHOTO.toString(),
						allAttributes.get(key));
			} else if (key.equals(ResourceFieldKey.THUMBNAIL_PHOTO.getLabel())) {
				values.add(ScimType.THUMBNAIL.toString(),
						allAttributes.get(key));
			}
		}

		return values;
	}

}
