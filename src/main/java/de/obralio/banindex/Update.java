/*
 * Handles /biupdate: rereads config.yml, then passes the configured link and the sender to
 * BanIndex.dl.download, skipping that call when the link is missing or empty.
 */
package de.obralio.banindex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Update implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("biupdate") && sender.hasPermission("banindex.update")) {
			// The config is reloaded first so that a link edited on disk is used without a
			// restart.
			BanIndex.instance.reloadConfig();
			sender.sendMessage("§2Updating...");
			if(BanIndex.instance.getConfig().getString(".BanIndexDownloadLink") != null && !BanIndex.instance.getConfig().getString(".BanIndexDownloadLink").isEmpty())
				BanIndex.dl.download(BanIndex.instance.getConfig().getString(".BanIndexDownloadLink"), sender);
		}
		return true;
	}

}
