// Stands in for the converter host's plugin API.
package org.ixdavel.converter.common.plugin.type;

public class MappingDescriptor {
}
