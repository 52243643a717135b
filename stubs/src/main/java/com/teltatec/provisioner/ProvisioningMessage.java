// Stand-in for PingFederate's provisioner class ProvisioningMessage; only its name is used, as a logger name.
package com.teltatec.provisioner;

/**
 * Names the provisioning message log.
 */
public class ProvisioningMessage {
}
