// Stand-in for the workflow platform's SMS gateway (the platform is not served): each message is
// recorded and logged, not sent.
package com.gtis.plat.service;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.vo.PfSmsVo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class SysSmsService {
    private final Logger logger = Logger.getLogger(SysSmsService.class);
    private final List<PfSmsVo> sentMessages = new CopyOnWriteArrayList<PfSmsVo>();

    public String sendMsg(PfSmsVo smsVo) {
        String smsId = UUIDGenerator.generate();
        sentMessages.add(smsVo);
        logger.info("SMS " + smsId + " to " + smsVo.getMobileNo() + " from " + smsVo.getSender() + ": " + smsVo.getContent());
        return smsId;
    }

    public List<PfSmsVo> getSentMessages() {
        return sentMessages;
    }
}
