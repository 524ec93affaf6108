/*
 * Groups the synced entries of one owner and turns their changes into packet data. The first
 * markDirty puts the map into a shared static queue. processQueue holds that queue's lock while it
 * sends each queued map, then empties the queue. syncInto writes only dirty entries and clears
 * their flags, syncFull writes every entry, and syncFrom applies either form on the receiving
 * side.
 */
package hu.pelnerio.automation.network.sync;

import hu.pelnerio.automation.network.PacketSync;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

public abstract class SyncMap {

    private static Set<SyncMap> queue = new HashSet<SyncMap>();

    public static void processQueue() {
        synchronized(queue) {
            for(SyncMap map : queue) {
                map.sync();
            }

            queue.clear();
        }
    }

    //---

    public abstract SyncHolder getHolderType();
    public abstract boolean isServerSide();

    //---

    private SyncBase[] synced;
    private int count;

    private boolean isDirty;

    public SyncMap() {
        // Entries keep their registration order, and that index is their slot on the wire; the
        // array holds eight.
        this.synced = new SyncBase[8];
    }


    protected void add(SyncBase obj) {
        obj.holder = this;
        synced[count++] = obj;
    }

    //---

    public void markDirty() {
        // Only the first markDirty after a sync enqueues the map; later calls only keep the flag
        // set.
        if (!isDirty) {
            synchronized(queue) {
                queue.add(this);
            }
        }

        isDirty = true;
    }

    public void sync() {
        if(!isDirty) {
            return;
        }

        // The dirty flag is not cleared here; it is reset only when syncInto runs.
        new PacketSync(this, false).send();
    }

    public void syncFull(ByteBuf buffer) {
        buffer.writeByte(count);

        for (int index = 0; index < count; index++) {
            buffer.writeByte(index);
            synced[index].encode(buffer);
        }
    }

    public void syncInto(ByteBuf buffer) {
        int changes = 0;

        for (int index = 0; index < count; index++) {
            if (synced[index].isDirty) {
                changes++;
            }
        }

        // Example: with three entries where 0 and 2 are dirty, this writes 2, then 0 and its
        // value, then 2 and its value.
        buffer.writeByte(changes);

        for (int index = 0; index < count; index++) {
            SyncBase entry = synced[index];

            if (entry.isDirty) {
                buffer.writeByte(index);
                entry.encode(buffer);

                entry.isDirty = false;
            }
        }

        isDirty = false;
    }

    public void syncFrom(ByteBuf buffer) {
        int changes = buffer.readByte();

        // The change count must lie between 0 and the number of registered entries.
        if (changes < 0 || count < changes) {
            throw new IllegalArgumentException();
        }

        for (int change = 0; change < changes; change++) {
            int slot = buffer.readByte();

            if (0 <= slot && slot < count) {
                SyncBase entry = synced[slot];

                if (isServerSide()) {
                    if(entry.isReadOnly) {
                        throw new IllegalArgumentException("Attempt to change read only sync");
                    }

                    // Re-marking on the server queues the accepted value, so the next sync sends
                    // it back out.
                    entry.decode(buffer);
                    entry.markDirty();
                }
                else {
                    entry.decode(buffer);
                    // On the client an incoming value is not echoed back, so its flag is cleared.
                    entry.isDirty = false;
                }

                onUpdated(entry);
            }
        }

        onUpdateFinished();
    }


    //---

    protected void onUpdated(SyncBase entry) {}
    protected void onUpdateFinished() {}

}
