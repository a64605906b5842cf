/*
 * Room DAO for categories, templates and mails. The LiveData methods query again and deliver new
 * values to observers when their tables change, and MainActivity's counts rely on this. The other
 * methods run once on the calling thread and return their result directly.
 */
package com.evmerel.emailwriting.datalayers.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.evmerel.emailwriting.datalayers.database.model.CategoryModel;
import com.evmerel.emailwriting.datalayers.database.model.MailModel;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import java.util.List;

/**
 * Data access for categories, templates (subcategories) and mails. EmailDao_Impl holds the SQL.
 */
@Dao
public interface EmailDao {
    void insertCategory(CategoryModel category);

    void insertEmail(MailModel mailmodel);

    void insertSubCategory(SubcategoryModel item);

    void deleteMail(MailModel data);

    void deleteSubCategory(SubcategoryModel item);

    void updateCategory(CategoryModel category);

    void updateMail(MailModel mail);

    void deleteCategory(int categoryid);

    LiveData<List<CategoryModel>> getAllCategory();

    LiveData<List<MailModel>> getAllDraftMail(int issentmail);

    LiveData<List<SubcategoryModel>> getAllSubCategory(int categoryid);

    List<SubcategoryModel> getRandomSubcategoryList(int categoryid);

    /**
     * MainActivity passes 0 here, and 1 to getSavedMailCount and getSentMailCount.
     */
    LiveData<Integer> getDraftMailCount(int issentmail);

    int getDefaultCategoryCount(int ids);

    int isCategoryExists(String categoryname);

    LiveData<Integer> getSavedMailCount(int issavedmail);

    List<MailModel> getAllSavedMail(int issavedmail);

    LiveData<Integer> getSentMailCount(int issentmail);

    List<MailModel> getAllSentMail(int issentmail);

    int isSubCategoryExists(String subname, int categoryid);

    SubcategoryModel getSubCategoryData(int subcategoryid);
}
