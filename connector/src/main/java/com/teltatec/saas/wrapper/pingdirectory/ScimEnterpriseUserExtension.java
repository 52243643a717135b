package com.teltatec.saas.wrapper.pingdirectory;

import com.fasterxml.jackson.pingdirectory.databind.annotation.JsonDeserialize;
import com.unboundid.scim2.pingdirectory.common.annotations.Schema;
import com.unboundid.scim2.pingdirectory.common.types.EnterpriseUserExtension;
import com.unboundid.scim2.pingdirectory.common.types.Manager;

/**
 * The enterprise user extension under its SCIM 1.1 schema id. It reads the manager in the
 * SCIM 1.1 form {@code {"managerId": "..."}} as well as in the SCIM 2 form {@code {"value": "..."}}.
 */
@Schema(id = "urn:scim:schemas:extension:enterprise:1.0",
		name = "EnterpriseUser",
		description = "Enterprise User")
public class ScimEnterpriseUserExtension extends EnterpriseUserExtension {

	@Override
	@JsonDeserialize(as = ScimManager.class)
	public EnterpriseUserExtension setManager(Manager manager) {
		return super.setManager(manager);
	}

	/**
	 * A manager that also takes its id from the SCIM 1.1 {@code managerId} property.
	 */
	public static class ScimManager extends Manager {

		public Manager setManagerId(String managerId) {
			return setValue(managerId);
		}
	}
}
