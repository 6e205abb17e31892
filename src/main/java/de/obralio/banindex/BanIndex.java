/*
 * Plugin entry point. On enable it registers the login listener and the executors for biban,
 * biunban, biinfo, biupdate and bi. It stores itself in the static instance that Update reads and
 * writes the default download link into config.yml. It then creates empty BanIndex.yml and
 * Bans.yml under plugins/BanIndex when they are absent. The other classes reopen those two files
 * by the same path on every use.
 */
package de.obralio.banindex;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BanIndex
  extends JavaPlugin
{
  static ConsoleCommandSender console = Bukkit.getConsoleSender();
  /**
   * Set in onEnable, so it is null until the plugin is enabled.
   */
  public static BanIndex instance;

  public static DownloadFile dl = new DownloadFile();

  public void onEnable() {
    File file = new File("plugins/BanIndex", "BanIndex.yml");
    File file2 = new File("plugins/BanIndex", "Bans.yml");
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(new JoinListener(), this);
    getCommand("biban").setExecutor(new Ban());
    getCommand("biunban").setExecutor(new Unban());	
    getCommand("biinfo").setExecutor(new Info());
    getCommand("biupdate").setExecutor(new Update());
    getCommand("bi").setExecutor(new Bi());
    instance = this;
    loadConfig();
    
    if (!file.exists()) {
      try {
        file.createNewFile();
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }

    if (!file2.exists()) {
      try {
    	  file2.createNewFile();
      }
        catch (IOException e) {
    	  e.printStackTrace();
      }
    }
    
    console.sendMessage("§aBanIndex | Started!");
  }
  
  public void onDisable() {
	  console.sendMessage("§cBanIndex | Disabled!");
  }
  
  public void loadConfig() {
	  // The key, leading dot included, must match the one Update reads.
	  getConfig().addDefault(".BanIndexDownloadLink", "http://203.0.113.10/download/BanIndex.yml");
	  // copyDefaults adds the link only when the key is missing, so an edited link survives
	  // restarts.
	  getConfig().options().copyDefaults(true);
	  saveConfig();
	  }
}
