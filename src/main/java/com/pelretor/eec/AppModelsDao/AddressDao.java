/*
 * Declares the Room queries for the address table. Inserts skip rows that conflict with existing
 * ones, one query looks up a single row by AID, and another lists every row sorted by position.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelretor.eec.AppModels.Address;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.IGNORE;

@Dao
public interface AddressDao {

    @Insert(onConflict = IGNORE)
    void addAddress(Address address);

    @Insert(onConflict = IGNORE)
    void addListAddress(List<Address> list);

    @Query("SELECT * FROM address WHERE( AID = :aid)")
    Address getAddress(String aid);

    @Query("SELECT * FROM address ORDER BY position ASC")
    List<Address> getAllAddresses();
}
