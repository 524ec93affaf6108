/*
 * Runs a crafting machine as a state machine held in craftStage. updateState uses craftMode and
 * redstone to decide whether to enter ST_WAITING. The tick method counts workTimer down, then
 * calls collectItems, which gathers each recipe ingredient from the internal input, the planar
 * neighbour inventories, subclass hooks or exporting neighbour fabricators. finish then pushes the
 * crafted stack out. Per-slot availability is packed two bits per slot into itemState for display.
 * Inventory edits, neighbour updates and craftMode changes feed back into updateState or reset
 * workTimer, and preCollect and collectItem are hooks that subclasses override to supply
 * ingredients from other sources.
 */
package hu.pelnerio.automation.tile;

import hu.pelnerio.automation.CommonProxy;
import hu.pelnerio.automation.collect.IFutureStack;
import hu.pelnerio.automation.collect.ItemCollector;
import hu.pelnerio.automation.collect.filter.ItemFilterRecipe;
import hu.pelnerio.automation.inventory.InvAutoCrafter;
import hu.pelnerio.automation.inventory.InvGeneric;
import hu.pelnerio.automation.inventory.InvPartial;
import hu.pelnerio.automation.network.PacketSync;
import hu.pelnerio.automation.network.sync.SyncBase;
import hu.pelnerio.automation.network.sync.SyncMapTile;
import hu.pelnerio.automation.network.sync.values.SyncByte;
import hu.pelnerio.automation.network.sync.values.SyncInt;
import hu.pelnerio.automation.util.BlockUtil;
import hu.pelnerio.automation.util.InvHelper;
import hu.pelnerio.automation.util.NBTHelper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileFabricator extends TileInvBase implements SyncMapTile.ISyncedTile{

    /**
     * Limit passed to InvHelper.transfer when finish empties the output buffer into the export
     * target.
     */
    private static final int TRANSFER = 8;

    //Enumerators
    public static final int ST_DISABLED = 0, ST_WAITING = 1, ST_MISSING = 2;
    /**
     * Values of craftStage: the tick method counts down in ST_WAITING and ST_MISSING before
     * collecting and in ST_WORK and ST_EXPORT before finishing, while updateState leaves any stage
     * of ST_WORK or above alone.
     */
    public static final int ST_WORK = 3, ST_EXPORT = 4;

    /**
     * Per-slot codes packed into itemState; because ITEM_MISSING is nonzero, a single missing slot
     * makes the whole mask nonzero.
     */
    public static final int ITEM_MISSING = 1, ITEM_CRAFTABLE = 2, ITEM_REQUESTED = 3;

    //Synchronization utilities
    private static boolean suppressEvents = false;

    /**
     * Protected so that subclasses can register their own synced values, such as a tank, in the
     * same map.
     */
    protected SyncMapTile syncMap = new SyncMapTile(this);

    //Inventory
    private InvGeneric storage = new InvGeneric(this, 27, "Storage");
    /**
     * Recipe matrix read by crafter and scanned slot by slot in collectItems; only non-null slots
     * need an ingredient.
     */
    private InvGeneric recipe  = new InvGeneric(this, 9, "Recipe", true);

    /**
     * Both views sit over storage: output covers slots 0 to 8, which func_94041_b closes to
     * outside insertion, and input starts at slot 9 and is the first place collectItems looks.
     */
    public InvPartial output = new InvPartial(this.storage, 0, 9, "Output");
    public InvPartial input = new InvPartial(this.storage, 9, 18, "Ingredients");

    public InvAutoCrafter crafter = new InvAutoCrafter(this, this.recipe);

    /**
     * One-slot preview of the current crafting result, rewritten by updateRecipe; it has no owner
     * tile.
     */
    public InvGeneric result = new InvGeneric(null, 1);

    /**
     * Stack returned by crafter.craft, kept across ticks and saved as "InMaking" until finish has
     * placed all of it; its stack size is reduced to the part still unplaced.
     */
    private ItemStack inMaking; //Item yielded from crafting
    
    
    //User controlled variables in the gui
    public SyncByte craftMode = new SyncByte(syncMap, 2);

    //Read-only from UI side
    public SyncByte craftStage = new SyncByte(syncMap, 0, true);

    /**
     * Slot i's code sits in bits 2i and 2i+1, so a missing slot 4 gives 1 << 8 = 256.
     */
    public SyncInt  itemState = new SyncInt(syncMap, 0, true);

    /**
     * Any value other than -1 indexes BlockUtil.H_LOOKUP to pick the side that finish exports to.
     */
    public SyncByte itemExport = new SyncByte(syncMap, -1);  //Disabled by default

    //Runtime variables
    private boolean redstoneState;
    /**
     * Countdown used by every stage; the stage's action runs on the tick it drops below zero, so
     * setting it to 0 makes the next tick act.
     */
    public int workTimer;

    /**
     * Routes the tile's own IInventory methods to the whole 27-slot storage, and makes the tile
     * the listener of both views so that changes made through them reach onInventoryChanged.
     */
    public TileFabricator() {
        this.setInventory(this.storage);

        this.input.listener = this;
        this.output.listener = this;
    }
    
    /**
     * Amount of ticks this fabricator spends on to produce one item
     */
    public int getCraftTime() {
        // collectItems uses this both as the ST_WORK countdown and, plus one, as the wait after an
        // ingredient is found on a neighbour fabricator.
        return 10;
    }
    
    /**
     * Returns the crafted item (Or the future item in case of differed crafting)
     */
    public ItemStack getCraftedItem() {
        return this.crafter.getCraftingResult();
    }
    
    /**
     * Fabricator specific collection of items. Can be used to add
     * future items to the collector.
     */
    protected void preCollect() {
        
    }
    
    /**
     * Used to add the item into the collector.
     */
    protected int collectItem(ItemCollector collector, IFutureStack[] future, int slot, ItemStack item) {
        // The default reports the slot as missing; an override may place its own future into
        // future[slot] and return 0, which adds no bits to itemState and does not count as
        // external.
        return ITEM_MISSING;
    }
    
    /**
     * Update the result slot. Call after the crafter matrix was changed.
     * On the server it also recalculates the state, so a fabricator told to work starts.
     */
    public void updateRecipe() {
        // The preview is refreshed on both sides; past the isClient check the per-slot mask, which
        // describes the old recipe, is cleared and the work decision is made again.
        this.result.func_70299_a(0, this.getCraftedItem());

        if(CommonProxy.isClient()){
            return;
        }

        this.itemState.set(0);
        this.updateState();
    }

    /**
     * Determines if the fabricator should work
     */
    public void updateState() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K == true) {
            return;
        }

        int stage = this.craftStage.value;
        // A fabricator that is working or exporting is left as it is; finish resets it to
        // ST_DISABLED and then calls this method, so the mode is re-read after each craft.
        if(stage >= ST_WORK){
            return;
        }

        boolean shouldWork = false;

        // Modes: 0 always works, 1 works while unpowered, 2 works while powered, 3 starts on a
        // rising redstone edge and keeps going until disabled, and 5 works while the output holds
        // less of the result than one craft yields; 4 or any other value disables.
        switch(this.craftMode.value){
            case 0: //Job
                shouldWork = true;
                break;
            case 1: //Off
                shouldWork = !this.isPowered();
                break;
            case 2: //On
                shouldWork = this.isPowered();
                break;
            case 5: //Auto
                ItemStack result = getCraftedItem();

                if(result != null){
                    // Example: a craft yielding 4 items with 3 already in the output gives 3 < 4,
                    // so the machine works; with 4 or more it stops. With no valid result it stays
                    // disabled.
                    shouldWork = InvHelper.count(this.output, null, result) < result.field_77994_a;
                }
                break;
            case 3: //Pulse
                shouldWork = stage != ST_DISABLED;

                boolean power = this.isPowered();
                if(power && this.redstoneState != power){
                    shouldWork = true;
                }
                this.redstoneState = power;
                break;
        }

        if (shouldWork) {
            // With the timer at 0, the next tick counts down to -1 and calls collectItems straight
            // away.
            this.craftStage.set(ST_WAITING);
            this.workTimer = 0;
        } else {
            this.craftStage.set(ST_DISABLED);
        }
    }

    private void collectItems() {
        //Recipe might got invalidated.
        if(!this.crafter.isReady()){
            this.craftStage.set(ST_DISABLED);
            return;
        }

        TileEntity[]  tiles = BlockUtil.getNeighborTiles(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e);

        // Only the first four neighbour tiles are used, and j later indexes BlockUtil.H_OPPOSITE
        // to give the side passed for each of these inventories.
        IInventory[] invs = new IInventory[4]; //Only allow for planar collection
        for(int i = 0; i < invs.length; i++){
            invs[i] = BlockUtil.getInventory(tiles[i]);
        }

        ItemCollector collector = new ItemCollector();

        // items[i] receives the future for recipe slot i and is handed to crafter.craft once no
        // slot carries a code.
        IFutureStack[] items = new IFutureStack[9];

        ItemFilterRecipe filter = new ItemFilterRecipe(this.crafter);

        boolean itemExternal = false;
        int itemFlags = 0;

        // Runs once per pass, before the slot loop, so subclasses can reset state that they build
        // up across slots.
        this.preCollect();

        for(int i = 0; i < 9; i++){
            ItemStack slot = this.recipe.func_70301_a(i);

            if(slot == null){
                continue;
            }

            //Collect raw material, exact behaviour is not predefined
            filter.setSlot(i);

            IFutureStack future;

            //1. Try to grab more from the edited collector
            future = collector.getMore(filter);
            if(future != null){
                items[i] = future;
                continue;
            }

            //2. Try to grab from the internal input
            future = collector.collect(this.input, -1, filter);
            if(future != null){
                items[i] = future;
                continue;
            }

            //3. Try to grab from all of the neighbors one after an other
            for(int j = 0; j < 4 && future == null; j++){
                if(invs[j] == null) {
                    continue;
                }

                // The loop stops at the first neighbour that yields a future, so earlier
                // neighbours in the array take priority.
                future = collector.collect(invs[j], BlockUtil.H_OPPOSITE[j], filter);
            }

            // This is null when nothing matched; a collectItem override may still fill it.
            items[i] = future;
            if(future == null){
                //4. Let other implementations handle this
                int state = this.collectItem(collector, items, i, slot);

                //5. Check for neighbouring fabricators
                for(int j = 0; j < 4 && state == ITEM_MISSING; j++){
                    // This search runs only while the slot is still ITEM_MISSING, so a hook that
                    // returns any other code skips it.
                    if(!(tiles[j] instanceof TileFabricator)){
                        continue;
                    }

                    TileFabricator fab = (TileFabricator) tiles[j];
                    // Only a neighbour whose craftMode value equals ST_EXPORT (4) is considered;
                    // the first such neighbour whose result matches the filter ends the search.
                    if(fab.craftMode.value != ST_EXPORT){
                        continue;
                    }

                    ItemStack result = fab.getCraftedItem();

                    if(result != null && filter.matches(result)){
                        state = ITEM_CRAFTABLE;

                        //Augment fab into working state
                        if(fab.craftStage.value == ST_DISABLED){
                            // A disabled neighbour is moved to ST_WAITING with its current
                            // workTimer, and the slot is marked ITEM_REQUESTED instead of
                            // ITEM_CRAFTABLE.
                            fab.craftStage.set(ST_WAITING);

                            state = ITEM_REQUESTED;
                        }
                        break;
                    }
                }

                itemExternal |= state > ITEM_MISSING;

                // Example: slot 0 requested (3) and slot 2 missing (1) give 3 | (1 << 4) = 19.
                itemFlags |= state << (i * 2);
            }
        }

        this.itemState.set(itemFlags);

        // External supply takes priority over missing slots: the next attempt comes after
        // getCraftTime() + 1 ticks, 11 by default.
        if(itemExternal){
            this.craftStage.set(ST_WAITING);
            this.workTimer = this.getCraftTime() + 1;
            return;
        } else if(itemFlags != 0){
            // Only missing slots are left, so the fabricator retries after 40 ticks.
            this.craftStage.set(ST_MISSING);
            this.workTimer = 40;
            return;
        }

        // Reached only when itemFlags is 0, meaning every non-null recipe slot has a future.
        this.inMaking = this.crafter.craft(items);

        // A failed craft disables the fabricator rather than retrying.
        if(this.inMaking == null){
            this.craftStage.set(ST_DISABLED);
            return;
        }

        // The crafted stack waits in inMaking for getCraftTime ticks before finish places it.
        this.workTimer = this.getCraftTime();
        this.craftStage.set(ST_WORK);
    }

    private void finish() {
        if (this.inMaking == null) {
            this.craftStage.set(ST_DISABLED);
            return;
        }

        int export = this.itemExport.value;
        int remain = this.inMaking.field_77994_a;
        
        //Exporting has the priority
        if(export != -1){
            // The chosen side's tile is used only if BlockUtil.getInventory gives an inventory for
            // it; otherwise everything goes to the output buffer.
            ForgeDirection dir = BlockUtil.H_LOOKUP[export];

            TileEntity tile = BlockUtil.getTileEntity(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, dir, TileEntity.class);
            IInventory into = BlockUtil.getInventory(tile);

            if(into != null){

                //try to transfer all of the slots
                int status = InvHelper.transfer(this.output, into, dir, TRANSFER);
                if(status != -1){
                    this.craftStage.set(TileFabricator.ST_EXPORT);                    

                    if(status == 0){ //Export succeeded
                        return;
                    }

                    this.workTimer = 40;  //Restart job
                    return;
                }

                // remain becomes the part of the stack that the target did not take.
                remain = InvHelper.push(into, dir, this.inMaking, remain);
            }
        }

        //Return rest of the items to the buffer
        if(remain > 0){
            // Whatever the target refused goes back into this tile's own output slots.
            remain = InvHelper.push(this.output, null, this.inMaking, remain);
        }

        this.inMaking.field_77994_a = remain;

        // Leftovers stay in inMaking, and finish retries every 40 ticks in ST_EXPORT.
        if(this.inMaking.field_77994_a > 0){ //Still something left to be exported
            this.craftStage.set(ST_EXPORT);

            this.workTimer = 40;
            return;
        }

        this.inMaking = null;

        // The stage must be ST_DISABLED first, because updateState skips stages of ST_WORK or
        // above and would not restart the cycle otherwise.
        this.craftStage.set(ST_DISABLED);
        this.updateState();

        this.field_145850_b.func_147444_c(this.field_145851_c, this.field_145848_d, this.field_145849_e,
                this.func_145838_q());
    }

    /*
     * NBT loading/saving
     */
    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);

        this.storage.readFromNBT(data);
        this.recipe.readFromNBT(data);

        this.inMaking = NBTHelper.readItemNBT(data, "InMaking");

        this.craftMode.read(data, "CraftMode");
        this.craftStage.read(data, "CraftStage");
        this.itemExport.read(data, "ExportDir");

        this.workTimer     = data.func_74765_d("WorkTimer");
        this.redstoneState = data.func_74767_n("RedstoneState");

        // crafter was built over the recipe inventory, so it is refreshed only after storage and
        // recipe have been loaded.
        this.crafter.onMatrixChanged();
        // Read after onMatrixChanged, whose updateRecipe clears itemState on the server.
        this.itemState.read(data, "ItemState");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);

        this.storage.writeToNBT(data);
        this.recipe.writeToNBT(data);

        NBTHelper.writeItemNBT(data, this.inMaking, "InMaking");

        this.craftMode.write(data, "CraftMode");
        this.craftStage.write(data, "CraftStage");
        this.itemState.write(data, "ItemState");
        this.itemExport.write(data, "ExportDir");

        // Stored as a short; the values this class sets are at most 40 or getCraftTime() + 1.
        data.func_74777_a("WorkTimer", (short) this.workTimer);
        data.func_74757_a("RedstoneState", this.redstoneState);
    }

    /*
     * Tick code
     */
    @Override
    public void func_145845_h() {
        if (this.field_145850_b.field_72995_K) {
            return;
        }
        int state = this.craftStage.value;

        if(state > ST_DISABLED){
            // Each active stage counts one tick down, and the matching action runs once the count
            // falls below zero.
            if(state == ST_WAITING || state == ST_MISSING){
                this.workTimer--;

                if(this.workTimer < 0){
                    this.collectItems();
                }
            }
            if(state == ST_WORK || state == ST_EXPORT){
                this.workTimer--;

                if(this.workTimer < 0){
                    this.finish();
                }
            }
        }
    }

    @Override
    public void onVarUpdated(SyncBase var) {
        // Only a change of craftMode makes a new work decision; other synced values need no
        // reaction.
        if(var == this.craftMode){
            this.updateState();
        }
    }

    @Override
    public void onNeighborUpdate() {
        this.updateState();
    }
    
    /*
     * IInventory methods
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Slots 0 to 8 are the output view, so nothing may be inserted there from outside.
        if(slot <= 8){
            return false;
        }
        return super.func_94041_b(slot, stack);
    }
    
    /*
     * IInventoryListener methods
     */
    @Override
    public void onInventoryChanged(IInventory inv) {
        if (this.field_145850_b.field_72995_K == true) {
            return;
        }

        this.func_70296_d();

        // A change in ingredients cuts short the wait of a fabricator in ST_WAITING or ST_MISSING;
        // a craft or export in progress keeps its timer.
        if ((inv == this.storage || inv == this.input)
                && this.craftStage.value < ST_WORK) {

            this.workTimer = 0;
        }
        // Auto mode depends on how much the output holds, so any change to the output makes the
        // work decision again.
        if ((inv == this.storage || inv == this.output)
                && this.craftMode.value == 5) {

            this.updateState();
        }
    }

    /*
     * Syncable methods, utility
     */
    @Override
    public boolean canUpdate() {
        return true;
    }

    @Override
    public Packet func_145844_m() {
        // The description packet carries the whole sync map, so a client gets every synced value
        // when the tile loads.
        return new PacketSync(this.syncMap, true).toProxyPacket();
    }

    private boolean isPowered() {
        return this.field_145850_b.func_72864_z(this.field_145851_c,
                this.field_145848_d, this.field_145849_e);
    }


    @Override
    public SyncMapTile getSyncMap() {
        return this.syncMap;
    }
}
