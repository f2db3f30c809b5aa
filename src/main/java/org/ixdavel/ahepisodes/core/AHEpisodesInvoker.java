/*
 * Plugin entry point that passes the raw payload to EpisodeElements.convert and returns the
 * resulting GeoJSON object as a JSON string, so the Optional is never empty.
 */
package org.ixdavel.ahepisodes.core;

import java.util.Optional;

import org.ixdavel.converter.common.exception.PayloadProcessingException;
import org.ixdavel.converter.common.java.CallableJavaPlugin;
import org.ixdavel.converter.common.plugin.exception.PluginConfigurationException;
import org.ixdavel.converter.common.plugin.type.MappingDescriptor;

public class AHEpisodesInvoker extends CallableJavaPlugin {

    public AHEpisodesInvoker(MappingDescriptor mapping) throws PluginConfigurationException {
        super(mapping);
    }

    protected Optional<String> doInvoke(String payload) throws PayloadProcessingException {
        return Optional.of(EpisodeElements.convert(payload).toString());
    }
    /**
     * Static counterpart of doInvoke with identical conversion, callable without building a
     * MappingDescriptor.
     */
    protected static Optional<String> doTest(String payload){return Optional.of(EpisodeElements.convert(payload).toString());}
}
