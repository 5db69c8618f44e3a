/*
 * Stores and queries contact records through a lazily created singleton that wraps a
 * CommonDaoUtils taken from DaoUtilsStore. Inserts through saveOneInfo, and all updates, are
 * refused when another row already has the same apartment number and user name. The other methods
 * wrap counting, paging, and deleting by id, by version or all at once.
 */
package com.rensanex.kc1957.database;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.bean.ContactInfoBean;
import com.zalrelia.greendao.gen.ContactInfoBeanDao;

import java.util.Collections;
import java.util.List;

public class ContactInfoManager {

    private CommonDaoUtils<ContactInfoBean> commonDaoUtils;
    private static volatile ContactInfoManager contactInfoManager;

    private static final String TAG = "ContactInfo";

    /**
     * Double-checked locking on the volatile field creates one instance and skips the lock on
     * later calls.
     */
    public static ContactInfoManager getInstance() {
        if (contactInfoManager == null) {
            synchronized (ContactInfoManager.class) {
                if (contactInfoManager == null) {
                    contactInfoManager = new ContactInfoManager();
                }
            }
        }
        return contactInfoManager;
    }


    public ContactInfoManager() {
        commonDaoUtils = DaoUtilsStore.getInstance().getContactInfoBeanCommonDaoUtils();
    }

    /**
     * Inserts without the duplicate check that saveOneInfo applies.
     */
    public void saveOne(ContactInfoBean contactInfoBean) {
        commonDaoUtils.insert(contactInfoBean);
    }


    /**
     * 添加联系人，支持去重，设备地址+用户名相同的不能存
     * @param contactInfoBean
     * @return
     */
    public boolean saveOneInfo(ContactInfoBean contactInfoBean) {
        List<ContactInfoBean> list;
        boolean isEmpty;

        // Any row matching both apartment number and user name counts as a duplicate. The insert
        // result is returned, or false when a match exists.
        list = commonDaoUtils.queryByQueryBuilder(
                    ContactInfoBeanDao.Properties.ApartMentNo.eq(contactInfoBean.getApartMentNo())
                    ,ContactInfoBeanDao.Properties.UserName.eq(contactInfoBean.getUserName())
                );
        isEmpty =  list.isEmpty();

        LogUtil.i(TAG,"saveOneInfo isEmpty: "+ isEmpty);
        if(isEmpty) {
            return commonDaoUtils.insert(contactInfoBean);
        } else {
            return false;
        }
    }

    //删除最旧的一个
    public void deleteFirstOne() {
        // Only a limit clause is appended to the DAO's select, so the row taken is the first one
        // the database returns. An empty table deletes nothing.
        String sql = "limit "+0+"," +1 +"";
        String[] conditionArgs = {};
        List<ContactInfoBean> list = commonDaoUtils.queryByNativeSql(sql,conditionArgs);
        for(ContactInfoBean it: list) {
            LogUtil.i(TAG,"deleteFirstOne: " +it);
        }
        if(list.size() == 1) {
            commonDaoUtils.delete(list.get(0));
        }
    }

    public void deleteAll() {
        commonDaoUtils.deleteAll();
    }

    //通过Id删除记录
    public void deleteById(long id) {
        // Looks the row up first because delete takes the entity, not the id.
        ContactInfoBean contactInfoBean = commonDaoUtils.queryById(id);
        commonDaoUtils.delete(contactInfoBean);
    }

    public ContactInfoBean findById(long id) {
        ContactInfoBean contactInfoBean = commonDaoUtils.queryById(id);
        return contactInfoBean;
    }

    public void delete(ContactInfoBean contactInfoBean) {
        commonDaoUtils.delete(contactInfoBean);
    }

    public int getCount() {
        // The long count is narrowed to int.
        return (int)commonDaoUtils.queryCount();
    }

    public boolean update(ContactInfoBean contactInfoBean) {
        List<ContactInfoBean> list;
        boolean isEmpty;

        // Refused whenever any other row has this apartment number and user name; the row
        // being updated is not counted.
        list = commonDaoUtils.queryByQueryBuilder(
                ContactInfoBeanDao.Properties.ApartMentNo.eq(contactInfoBean.getApartMentNo())
                ,ContactInfoBeanDao.Properties.UserName.eq(contactInfoBean.getUserName())
                ,ContactInfoBeanDao.Properties.Id.notEq(contactInfoBean.getId())
        );
        isEmpty =  list.isEmpty();
        LogUtil.i(TAG,"update isEmpty: "+ isEmpty);
        if(isEmpty) {
            // Returns the DAO's update result, or false when another row already holds the same
            // pair.
            return commonDaoUtils.update(contactInfoBean);
        } else {
            return false;
        }
    }

    public List<ContactInfoBean> getAllList() {
        //list的逆转
        List<ContactInfoBean> list = commonDaoUtils.queryAll();
        // Reverses the DAO order in place, so the last row queryAll returns comes first.
        Collections.reverse(list);
        return list;
    }

    public List<ContactInfoBean> getPageList(int offset) {
        int pageSize = 10;

        // Each page holds at most ten rows ordered on the Id property. The offset is passed
        // through unchanged.
        return commonDaoUtils.queryPage(offset,pageSize, ContactInfoBeanDao.Properties.Id);
    }

    /**
     * 删除某个版本联系人
     * @param version
     * @return
     */
    public int deleteForVersion(String version){
        List<ContactInfoBean> list;

        list = commonDaoUtils.queryByQueryBuilder(ContactInfoBeanDao.Properties.Version.eq(version));
        int size = list.size();
        // All matching rows are removed in one transaction. The count found before deletion is
        // returned, so no match gives 0.
        commonDaoUtils.deleteInTx(list);

        return size;
    }
}
