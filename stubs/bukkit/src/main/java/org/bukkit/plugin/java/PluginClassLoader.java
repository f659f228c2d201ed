// Stand-in for the Bukkit API (1.8 era): only the members that the plug-ins here call. See the README.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.bukkit.Server;

/** Loads one plug-in's jar; a class that neither the server nor the jar holds is taken from the other plug-ins. */
public final class PluginClassLoader extends URLClassLoader {
    private final String name;
    private final File dataFolder;
    private final Server server;
    private final List<PluginClassLoader> loaders;

    public PluginClassLoader(File jar, String name, File dataFolder, Server server, List<PluginClassLoader> loaders)
            throws MalformedURLException {
        super(new URL[] {jar.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        this.name = name;
        this.dataFolder = dataFolder;
        this.server = server;
        this.loaders = loaders;
        loaders.add(this);
    }

    String getName() {
        return name;
    }

    File getDataFolder() {
        return dataFolder;
    }

    Server getServer() {
        return server;
    }

    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        try {
            return super.loadClass(className, resolve);
        } catch (ClassNotFoundException e) {
            for (PluginClassLoader other : loaders) {
                Class<?> found = other == this ? null : other.findOwn(className);
                if (found != null) {
                    return found;
                }
            }
            throw e;
        }
    }

    private Class<?> findOwn(String className) {
        synchronized (getClassLoadingLock(className)) {
            Class<?> found = findLoadedClass(className);
            try {
                return found != null ? found : findClass(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
