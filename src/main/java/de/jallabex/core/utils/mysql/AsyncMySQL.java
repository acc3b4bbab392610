package de.jallabex.core.utils.mysql;

import java.sql.*;

import org.bukkit.plugin.java.JavaPlugin;

public class AsyncMySQL {

    private Connection connection;

    /**
     * A failed connect only logs a warning and leaves connection null.
     */
    public AsyncMySQL(JavaPlugin plugin, String host, String user, String pass, String data) {
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + host + "/" + data, user, pass);
        } catch (SQLException e) {
            plugin.getLogger().warning("MySQL: " + e.getMessage());
        }
    }
}
