/*
 * Checks a license key against a remote URL. register sends the key URL-encoded as a 'key' query
 * parameter, reads the first whitespace-separated token of the reply, and returns true only if
 * that token is 'valid'.
 */
package de.jallabex.core.utils;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedLicense {

    private String key, verifyUrl;
    private JavaPlugin plugin;

    public AdvancedLicense(String key, String verifyUrl, JavaPlugin plugin) {
        this.key = key;
        this.verifyUrl = verifyUrl;
        this.plugin = plugin;
    }

    public boolean register() {
        try (Scanner answer = new Scanner(new URL(verifyUrl + "?key=" + URLEncoder.encode(key, "UTF-8")).openStream())) {
            if (answer.next().equals("valid")) return true;
        } catch (Exception e) {
        }
        plugin.getLogger().warning("License not confirmed!");
        return false;
    }
}
