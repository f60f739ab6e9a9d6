package com.book.catbooking.dao;

import androidx.lifecycle.LiveData;

import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.entitys.FlowingWaterWithDetails;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Bill entries. Implemented by FlowingWaterDao_Impl; not a Room @Dao, so Room generates nothing
 * for it. The detail queries take the book id first, then the filter values.
 */
public interface FlowingWaterDao {
    void insertEntity(FlowingWaterEntity dbEntity);

    void insert(List<FlowingWaterEntity> dbEntitys);

    void delete(FlowingWaterEntity... dbEntitys);

    Single<Integer> updateEntity(FlowingWaterEntity dbEntity);

    void deleteById(int id);

    List<FlowingWaterEntity> getAllEntities();

    LiveData<List<FlowingWaterWithDetails>> observeByBookAndMonth(int bookId, String belongingMonth);

    LiveData<List<FlowingWaterWithDetails>> observeByTypeBookMonth(int bookId, String type, String belongingMonth);

    List<FlowingWaterWithDetails> getDetailsByBookAndMonth(int bookId, String belongingMonth);

    List<FlowingWaterWithDetails> getDetailsByBookAndDate(int bookId, String belongingDate);

    List<FlowingWaterWithDetails> getDetailsByTypeBookMonth(int bookId, String type, String belongingMonth);

    List<FlowingWaterWithDetails> getDetailsByIncomeBookYear(int bookId, String income, String belongingYear);
}
