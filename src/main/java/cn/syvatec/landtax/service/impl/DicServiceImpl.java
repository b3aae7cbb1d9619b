/*
 * Looks up a code's name in table S_DM_ plus the upper-cased dictionary name; e.g. dictionary tdyt
 * reads S_DM_TDYT.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.service.DicService;
import cn.syvatec.landtax.support.jpa.BaseRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DicServiceImpl implements DicService {
    @Autowired
    BaseRepository baseRepository;

    @Override
    public String findMcByDm(String dictionary, String dm) {
        List list = baseRepository.getEntityManager()
                .createNativeQuery("SELECT t.MC FROM S_DM_" + dictionary.toUpperCase() + " t WHERE t.DM=?1")
                .setParameter(1, dm).getResultList();
        // Null when no row matches; with several matches, the first returned row wins.
        return list.isEmpty() ? null : (String) list.get(0);
    }
}
