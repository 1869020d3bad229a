/*
 * Declares Room access to the phone and phonenumbs tables: inserts that skip conflicting rows,
 * reads of all phones or of the numbers for one PNID, and a delete that clears phone.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Phone;
import com.pelretor.eec.AppModels.PhoneNumbs;

import java.util.List;

@Dao
public interface PhoneDao {

    @Query("SELECT * FROM phone")
    public List<Phone> getAllPhones ();

    @Query("SELECT * FROM phonenumbs WHERE(PNID = :pid)")
    public List<PhoneNumbs> getAllPhoneNumbs (int pid);

    /**
     * IGNORE keeps the stored row when a key clashes and drops the new one without error, so
     * re-adding the same data changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void addPhone (Phone phone);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void addAllPhones (List<Phone> phones);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void addPhoneNum (PhoneNumbs phoneNum);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void addAllPhonesNum (List<PhoneNumbs> phoneNums);

    /**
     * Clears only the phone table; this query leaves phonenumbs rows untouched.
     */
    @Query("DELETE FROM phone")
    public void removeAllPhones ();
}
