/*
 * Downloads the link's content over plugins/BanIndex/BanIndex.yml and reports success or failure
 * to the sender.
 */
package de.obralio.banindex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.CommandSender;

public class DownloadFile {

	public void download(String link, CommandSender sender) {
		// An HTTP error reply throws here, and a missing plugins/BanIndex folder throws on the
		// copy; both end in the failure message.
		try (InputStream in = new URL(link).openStream()) {
			Files.copy(in, new File("plugins/BanIndex", "BanIndex.yml").toPath(), StandardCopyOption.REPLACE_EXISTING);
			sender.sendMessage("§aThe Global Banlist is updated!");
		} catch (IOException e) {
			e.printStackTrace();
			sender.sendMessage("§cThe Global Banlist could not be updated!");
		}
	}
}
