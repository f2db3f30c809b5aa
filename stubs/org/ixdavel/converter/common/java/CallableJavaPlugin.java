// Stands in for the converter host's plugin API: the host calls invoke, which hands the payload to doInvoke.
package org.ixdavel.converter.common.java;

import java.util.Optional;

import org.ixdavel.converter.common.exception.PayloadProcessingException;
import org.ixdavel.converter.common.plugin.exception.PluginConfigurationException;
import org.ixdavel.converter.common.plugin.type.MappingDescriptor;

public abstract class CallableJavaPlugin {

    protected CallableJavaPlugin(MappingDescriptor mapping) throws PluginConfigurationException {
    }

    protected abstract Optional<String> doInvoke(String payload) throws PayloadProcessingException;

    public Optional<String> invoke(String payload) throws PayloadProcessingException {
        return doInvoke(payload);
    }
}
