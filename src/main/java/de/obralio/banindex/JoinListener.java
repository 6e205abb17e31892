/*
 * Refuses logins of banned players. On each PlayerLoginEvent it reads BanIndex.yml and Bans.yml
 * fresh, looks up the joining UUID, and disallows the login with the stored reason as the kick
 * text. Online holders of banindex.see are told about the attempt.
 */
package de.obralio.banindex;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {

	  @EventHandler
	  public void login(PlayerLoginEvent e) {
		  Player p = e.getPlayer();
	      UUID id = p.getUniqueId();
	      File file = new File("plugins/BanIndex", "BanIndex.yml");
	      FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	      File file2 = new File("plugins/BanIndex", "Bans.yml");
	      FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
		  
	      // The local Bans.yml is checked first. BanIndex.yml is only consulted when there is no
	      // local ban, so the local reason wins when both files list the player.
	      if (cfg2.getBoolean(id+".is")) {
	    		e.disallow(PlayerLoginEvent.Result.KICK_BANNED, cfg2.getString(id+".Reason").replace("&", "§"));
	            // Sets the same text again as the kick message.
	            e.setKickMessage(cfg2.getString(id+".Reason").replace("&", "§"));
	            for (Player admin : Bukkit.getOnlinePlayers()) {
	                if (admin.hasPermission("banindex.see"))
	                  admin.sendMessage("§7The Banned Player '"+p.getName()+"' tried to Join the game.");
	    		}
		  } else if (cfg.getBoolean(id+".is")) {
	    		// An index ban, which sends admins a different notice than a local ban.
	    		e.disallow(PlayerLoginEvent.Result.KICK_BANNED, cfg.getString(id+".Reason").replace("&", "§"));
	            e.setKickMessage(cfg.getString(id+".Reason").replace("&", "§"));
	            for (Player admin : Bukkit.getOnlinePlayers()) {
	                if (admin.hasPermission("banindex.see"))
	                  admin.sendMessage("§7The Player '"+p.getName()+"' is banned by the BanIndex!");
	    		}
	      }
	  }
	  
	  
	  
}
