// Stands in for the converter host: loads the plug-in, hands it the payload file named by args[0], prints the result.
package org.ixdavel.converter.common.java;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ixdavel.ahepisodes.core.AHEpisodesInvoker;
import org.ixdavel.converter.common.plugin.type.MappingDescriptor;

public class PluginRunner {

    public static void main(String[] args) throws Exception {
        String payload = Files.readString(Path.of(args[0]));
        new AHEpisodesInvoker(new MappingDescriptor()).invoke(payload).ifPresent(System.out::println);
    }
}
