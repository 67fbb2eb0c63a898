/*
 * Turns a flat list of file paths into per-folder album entries in one pass, keyed by each file's
 * parent path.
 */
package flc.ast.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import flc.ast.bean.AlbumItem;
import flc.ast.bean.MediaItem;

/**
 * Groups media paths by the folder that holds them.
 */
public class FolderGrouper {

    /**
     * One AlbumItem per parent folder, named after the folder, in the order the folders are first
     * met; each holds its paths, unselected, in their given order.
     */
    public static List<AlbumItem> group(List<String> paths) {
        // A LinkedHashMap keeps first-seen folder order. Keys are full parent paths, so same-named
        // folders in different places stay separate groups, though their AlbumItems carry the same
        // name. Example: DCIM/a, Pics/c, DCIM/b gives DCIM [a, b], then Pics [c].
        Map<String, AlbumItem> groups = new LinkedHashMap<>();
        for (String path : paths) {
            File folder = new File(path).getParentFile();
            AlbumItem item = groups.get(folder.getPath());
            if (item == null) {
                item = new AlbumItem(folder.getName(), new ArrayList<>());
                groups.put(folder.getPath(), item);
            }
            item.mediaItems.add(new MediaItem(path, false));
        }
        return new ArrayList<>(groups.values());
    }
}
