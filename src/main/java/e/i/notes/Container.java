/*
 * Keeps notes in memory in several views: every loaded note, the visible notes (neither private
 * nor trashed), private notes, trashed notes and a user selection, plus the list of ids in use.
 * fillContainer loads a list and sorts each note into views by its isPrivate and isTrashed flags;
 * the single-note methods then add, replace, move or remove entries by matching ids, and search
 * filters one view by case-insensitive substring. Public methods are synchronized on the instance,
 * but the getters return the live lists, and emptyTrash and deleteSelectedNote swap in new lists,
 * so references taken earlier stay on the old ones.
 */
package e.i.notes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class Container {

    /**
     * Counter kept beside SELECTED_NOTES: selectNote adds one, deselectNote subtracts one,
     * deleteSelectedNote resets it to 0; it is never read from the list's size.
     */
    private int SELECTED_NOTES_INT = 0;

    //Struttura atta a tenere in memoria le note, suddivise per sezione
    private List<Note> ALL_NOTES = new ArrayList<>(10);
    /**
     * Notes that are neither trashed nor private; a note that is both private and trashed sits in
     * PRIVATE_NOTES and TRASHED_NOTES at once.
     */
    private List<Note> NOTES = new ArrayList<>(10);
    private List<Note> PRIVATE_NOTES = new ArrayList<>(10);
    private List<Note> TRASHED_NOTES = new ArrayList<>(10);
    /**
     * Note does not override equals, so contains and remove on this list match the same object,
     * not the same id.
     */
    private List<Note> SELECTED_NOTES = new ArrayList<>(10);

    /**
     * Ids consulted by generateId; fillContainer and insertNote add to it and nothing in this
     * class removes from it.
     */
    private List<Integer> IDS = new ArrayList<>();

    /**
     * Stores the given list itself as ALL_NOTES, so later insertNote calls also grow the caller's
     * list. The views are appended to without being cleared first, so this expects a container
     * whose lists are still empty.
     */
    public synchronized void fillContainer(List<Note> notes){
        ALL_NOTES = notes;
        setNOTES();
        setPRIVATE_NOTES();
        setTRASHED_NOTES();
        getAllIds();
    }

    private synchronized void setPRIVATE_NOTES(){
        for(Note note : ALL_NOTES){
            if(note.getIsPrivate()){
                PRIVATE_NOTES.add(note);
            }
        }
    }

    private synchronized void setTRASHED_NOTES(){
       for(Note note : ALL_NOTES){
           if(note.getIsTrashed()){
               TRASHED_NOTES.add(note);
           }
       }
    }

    private synchronized void setNOTES(){
       for(Note note : ALL_NOTES){
           // Example: private=false, trashed=false lands here only; private=true, trashed=true
           // skips this list and lands in both PRIVATE_NOTES and TRASHED_NOTES.
           if(!note.getIsTrashed() && !note.getIsPrivate()){
               NOTES.add(note);
           }
       }
    }

    private synchronized void getAllIds(){
        for(Note note : ALL_NOTES){
            IDS.add(note.getId());
        }
    }

    //METODI che lavorano su di una sola Note, aggiornando le liste che la contengono

    public synchronized void insertNote(Note note){
        // Only isPrivate picks the view; isTrashed is not consulted. The id goes into IDS so
        // generateId will not hand it out again.
        ALL_NOTES.add(note);
        if(note.getIsPrivate()){
            PRIVATE_NOTES.add(note);
        }else{
            NOTES.add(note);
        }
        IDS.add(note.getId());
    }

    /**
     * Swaps in the new object at the old index, keeping list order. For a private note,
     * PRIVATE_NOTES is searched first; if it is absent there, it is taken out of NOTES and
     * appended to PRIVATE_NOTES. A non-private note is looked up in NOTES only, and nothing
     * happens if it isn't found. ALL_NOTES and TRASHED_NOTES keep whatever object they held.
     */
    public synchronized void updateNote(Note note){
        int x = 0;

        if(note.getIsPrivate()){
            boolean found = false;
            for(Note n : PRIVATE_NOTES){
                if(n.getId() == note.getId()){
                    // Example: ids [4, 9, 7], updating 9 gives x = 1 and [4, new 9, 7]. The break
                    // right after changing the list keeps the for-each from advancing, which would
                    // throw ConcurrentModificationException.
                    PRIVATE_NOTES.remove(x);
                    PRIVATE_NOTES.add(x,note);
                    found = true;
                    break;
                }
                x++;
            }

            if(!found){
                // x still holds the index from the PRIVATE_NOTES loop and must restart for NOTES.
                x = 0;
                for(Note n : NOTES){
                    if(n.getId() == note.getId()){
                        NOTES.remove(x);
                        PRIVATE_NOTES.add(note);
                        break;
                    }
                    x++;
                }
            }

        }else{
            for(Note n : NOTES){
                if(n.getId() == note.getId()){
                    NOTES.remove(x);
                    NOTES.add(x,note);
                    break;
                }
                x++;
            }
        }
    }

    /**
     * Sets the flag on the passed object, appends it to the trash, then removes the entry with the
     * same id from NOTES; PRIVATE_NOTES is not searched, so a private note stays listed there too.
     */
    public synchronized void trashNote(Note note){
        int x = 0;

        note.setIsTrashed(true);
        TRASHED_NOTES.add(note);

        for(Note n : NOTES){
            if(note.getId() == n.getId()){
                NOTES.remove(x);
                break;
            }
            x++;
        }
    }

    /**
     * A private note is not re-added to NOTES because PRIVATE_NOTES still holds it; the same-id
     * entry is then dropped from the trash.
     */
    public synchronized void unTrashNote(Note note){
        int x = 0;

        note.setIsTrashed(false);
        if(!note.getIsPrivate()){
            NOTES.add(note);
        }

        for(Note n : TRASHED_NOTES){
            if(note.getId() == n.getId()){
                TRASHED_NOTES.remove(x);
                break;
            }
            x++;
        }
    }

    /**
     * Private notes are removed from PRIVATE_NOTES and trashed notes from the trash, a private
     * note in the trash from both. ALL_NOTES and IDS keep the entry, so generateId keeps avoiding
     * that id.
     */
    public synchronized void deleteNote(Note note){
        int x = 0;

        // The passed note's own flags decide which lists are searched, not those of the stored
        // copy.
        if(note.getIsPrivate()){
            for(Note n : PRIVATE_NOTES){
                if(note.getId() == n.getId()){
                    PRIVATE_NOTES.remove(x);
                    break;
                }
                x++;
            }
        }
        if(note.getIsTrashed()){
            x = 0;
            for(Note n : TRASHED_NOTES){
                if(n.getId() == note.getId()){
                    TRASHED_NOTES.remove(x);
                    break;
                }
                x++;
            }
        }
    }

    /**
     * Only the trash list is replaced; ALL_NOTES, IDS and PRIVATE_NOTES keep any trashed notes
     * they hold.
     */
    public synchronized void emptyTrash(){
        TRASHED_NOTES = new ArrayList<>(10);
    }

    /**
     * When both flags are true, the private view is searched.
     */
    public synchronized List<Note> search(boolean privateSection, boolean trashSection, String input){
        if(privateSection){
            return search(input, PRIVATE_NOTES);
        }else if(trashSection){
            return search(input, TRASHED_NOTES);
        }else{
            return search(input, NOTES);
        }
    }

    private List<Note> search(String input, List<Note> howToSearch){
        List<Note> list = new ArrayList<>(3);

        for(Note n : howToSearch){
            if(isStringContained(input, n.getText())){
                list.add(n);
            }
        }
        return list;
    }

    /**
     * Pattern.quote makes the input literal and CASE_INSENSITIVE ignores case, and find matches
     * anywhere: "a.b" matches "XA.Bz" but not "axb". An empty input matches every note.
     */
    private boolean isStringContained(String s, String note){
        return Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE).matcher(note).find();
    }

    /**
     * No duplicate check: selecting the same note twice adds it twice and counts 2.
     */
    public synchronized void selectNote(Note note){
        SELECTED_NOTES.add(note);
        SELECTED_NOTES_INT++;
    }

    /**
     * Removes the first occurrence of this object; the counter drops by one whether or not it was
     * found.
     */
    public synchronized void deselectNote(Note note){
        SELECTED_NOTES.remove(note);
        SELECTED_NOTES_INT--;
    }

    /**
     * Only empties the selection; no note leaves any other list.
     */
    public synchronized void deleteSelectedNote(){
        SELECTED_NOTES = new ArrayList<>(10);
        SELECTED_NOTES_INT = 0;
    }

    public synchronized boolean isSelected(Note note){
        return SELECTED_NOTES.contains(note);
    }

    public synchronized List<Note> getSelectedNotes(){
        return SELECTED_NOTES;
    }

    public synchronized int getSELECTED_NOTES_INT(){
        return SELECTED_NOTES_INT;
    }

    public synchronized List<Note> getNOTES(){ return NOTES; }

    public synchronized List<Note> getPRIVATE_NOTES(){
        return PRIVATE_NOTES;
    }

    public synchronized List<Note> getTRASHED_NOTES(){
        return TRASHED_NOTES;
    }

    public synchronized List<Note> getALL_NOTES(){
        return ALL_NOTES;
    }

    //E' importante che gli id siano tutti diversi
    public synchronized int generateId(){
        // A fresh Random each call. Example: with 3 ids in use, draws come from 0 to 5002 and
        // repeat until one is not in IDS.
        Random r = new Random();
        // The range grows with the ids in use, so at least 5000 of its ids are always free.
        int x = r.nextInt(5000 + IDS.size());
        // The id is not reserved here; two calls before insertNote adds the first one can return
        // the same value.
        while (IDS.contains(x)){
            x = r.nextInt(5000 + IDS.size());
        }
        return x;
    }
}
