package nl.cyrator.logic.pages.blocks;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.referenced.callback.ReferencedContentCallback;

/**
 * Stores blocks by key and holds callbacks for keys that have not been stored yet, so a reference
 * can resolve before or after its target is put.
 */
public class BlockReferenceStore {

    private final Map<String, ContentBlock> blocks = new HashMap<>();
    private final Map<String, ReferencedContentCallback> awaitingContent = new HashMap<>();

    /**
     * Storing a key that already exists replaces the earlier block. A waiting callback runs once
     * with the new block and is then dropped, so a second put does not trigger it again.
     */
    public void put(String key, ContentBlock contentBlock) {
        synchronized (awaitingContent) {
            blocks.put(key, contentBlock);
            if (awaitingContent.containsKey(key)) {

                if(key.equals("exhibitor_listblock_5391"))
                {
                    System.out.println(key);
                }

                // Removing the callback before calling it means each callback runs at most once.
                // It runs on the thread that calls put, while the lock on awaitingContent is still
                // held.
                awaitingContent.remove(key).process(contentBlock);
            }
        }
    }

    /**
     * Returns null when nothing has been stored under the alias.
     */
    public ContentBlock get(String alias) {
        return blocks.get(alias);
    }

    /**
     * At most one callback is kept per key; a second request for the same missing key replaces the
     * first callback. If the block is already stored, the callback is never called and nothing is
     * recorded.
     */
    public void get(String key, ReferencedContentCallback callback) {
       // Only blocks not yet stored are queued; the callback runs once put() stores the key. The
       // check and the queueing hold the lock that put() stores under, so no put comes between.
       synchronized (awaitingContent){
           if(blocks.get(key) == null){
               awaitingContent.put(key, callback);
           }
       }

    }
}
